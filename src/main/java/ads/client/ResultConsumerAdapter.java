/*
 * Captures one analytics event (its info, load time, bytes loaded and bitrate estimate) and
 * replays it to each listener passed to accept. readResult, which is separate, reads an
 * IObjectWrapper from a parcel.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ud_2;

import analytics.AnalyticsCallback;
import dispatch.ListenerList;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ResultConsumerAdapter implements ListenerList.Action {

    public final AnalyticsCallback.EventInfo eventInfo;
    public final int totalLoadTimeMs;
    public final long totalBytesLoaded;
    public final long bitrateEstimate;

    public ResultConsumerAdapter(final AnalyticsCallback.EventInfo eventInfo, final int totalLoadTimeMs, final long totalBytesLoaded, final long bitrateEstimate) {
        this.eventInfo = eventInfo;
        this.totalLoadTimeMs = totalLoadTimeMs;
        this.totalBytesLoaded = totalBytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public void accept(Object o) {
        // Every object passed in must be an AnalyticsCallback, or this cast throws
        // ClassCastException.
        final AnalyticsCallback callback = (AnalyticsCallback) o;
        callback.onEvent(eventInfo, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }

    public static IObjectWrapper readResult(Parcel parcel, Parcel parcel2) {
        // If the parcel holds a null binder, asInterface returns null, so the result is null.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        ud_2.b(parcel);
        return result;
    }
}
