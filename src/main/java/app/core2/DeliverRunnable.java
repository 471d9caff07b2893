/*
 * Carries one downstream-format-changed event for deferred delivery and, when run, hands it to the
 * media source event listener of the owner's host. pair.first must be an Integer window index and
 * pair.second a MediaPeriodId, or the casts throw ClassCastException. callback is the
 * MediaLoadData describing the new format.
 */
package app.core2;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class DeliverRunnable implements Runnable {
   public final SourceList.EventForwarder owner;
   public final Pair pair;
   public final MediaLoadData callback;

   public DeliverRunnable(SourceList.EventForwarder owner, Pair pair, MediaLoadData callback) {
      this.owner = owner;
      this.pair = pair;
      this.callback = callback;
   }

   public final void run() {
      MediaSourceEventListener listener = this.owner.host.eventListener;
      listener.onDownstreamFormatChanged((Integer)this.pair.first, (MediaSource.MediaPeriodId)this.pair.second, this.callback);
   }
}
