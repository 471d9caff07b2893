package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ud_2;

import analytics.AnalyticsCallback;
import dispatch.ListenerList;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ResultConsumerAdapter implements ListenerList.Action {

    public final AnalyticsCallback.EventInfo eventInfo;
    public final int n;
    public final long n2;
    public final long n3;

    public ResultConsumerAdapter(final AnalyticsCallback.EventInfo eventInfo, final int n, final long n2, final long n3) {
        this.eventInfo = eventInfo;
        this.n = n;
        this.n2 = n2;
        this.n3 = n3;
    }

    @Override
    public void accept(Object o) {
        final AnalyticsCallback callback = (AnalyticsCallback) o;
        callback.onEvent(eventInfo, n, n2, n3);
    }

    public static IObjectWrapper readResult(Parcel parcel, Parcel parcel2) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        ud_2.b(parcel);
        return result;
    }
}
