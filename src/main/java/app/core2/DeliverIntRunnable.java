/*
 * Carries the arguments of one DRM session-acquired event so it can run later as a Runnable, then
 * passes them to the event listener of the owner's host. pair holds the window index as an Integer
 * and the media period id; code is passed as the session state value.
 */
package app.core2;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class DeliverIntRunnable implements Runnable {
   public final SourceList.EventForwarder owner;
   public final Pair pair;
   public final int code;

   public DeliverIntRunnable(SourceList.EventForwarder owner, Pair pair, int code) {
      this.owner = owner;
      this.pair = pair;
      this.code = code;
   }

   public final void run() {
      DrmSessionEventListener listener = this.owner.host.eventListener;
      listener.onDrmSessionAcquired((Integer)this.pair.first, (MediaSource.MediaPeriodId)this.pair.second, this.code);
   }
}
