package app.core2;

import android.util.Pair;

import app.drm.DrmEventListener;
import app.source.MediaSource;

/**
 * Forwards a DRM event with an int code. pair needs an Integer first and a MediaSource.PeriodId
 * second.
 */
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
      DrmEventListener listener = this.owner.host.eventListener;
      listener.onDrmEvent((Integer)this.pair.first, (MediaSource.PeriodId)this.pair.second, this.code);
   }
}
