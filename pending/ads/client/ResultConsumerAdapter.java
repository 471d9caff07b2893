package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ud_2;

import analytics.AnalyticsCallback;
import dispatch.ListenerList;
import dynamic.ObjectWrapper;

public final class ResultConsumerAdapter implements ListenerList.Action {

    /**
     * The arguments are not stored; accept() only triggers the event.
     */
    public ResultConsumerAdapter(final AnalyticsCallback.EventInfo eventInfo, final int n, final long n2, final long n3) {
    }

    @Override
    public void accept(Object o) {
        final AnalyticsCallback callback = (AnalyticsCallback) o;
        callback.onEvent();
    }

    public static ObjectWrapper readResult(Parcel parcel, Parcel parcel2) {
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // Runs the check on parcel2 after the binder has been read from parcel.
        ud_2.b(parcel2);
        return result;
    }
}
