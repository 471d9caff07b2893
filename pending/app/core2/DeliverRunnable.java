package app.core2;

import android.util.Pair;

import app.source.LoadData;
import app.source.MediaSource;
import app.source.SourceEventListener;

/**
 * Forwards a media data event to the host's listener. pair.first must be an Integer and
 * pair.second a MediaSource.PeriodId, or the casts in run throw.
 */
public final class DeliverRunnable implements Runnable {
   public final SourceList.EventForwarder owner;
   public final Pair pair;
   public final LoadData callback;

   public DeliverRunnable(SourceList.EventForwarder owner, Pair pair, LoadData callback) {
      this.owner = owner;
      this.pair = pair;
      this.callback = callback;
   }

   public final void run() {
      SourceEventListener listener = this.owner.host.eventListener;
      listener.onMediaDataEvent((Integer)this.pair.first, (MediaSource.PeriodId)this.pair.second, this.callback);
   }
}
