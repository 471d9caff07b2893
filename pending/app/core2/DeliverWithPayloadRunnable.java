package app.core2;

import android.util.Pair;

import app.source.LoadData;
import app.source.LoadInfo;
import app.source.MediaSource;
import app.source.SourceEventListener;

/**
 * Forwards a load event together with its LoadInfo. pair must hold an Integer and a
 * MediaSource.PeriodId, or the casts in run throw.
 */
public final class DeliverWithPayloadRunnable implements Runnable {
   public final SourceList.EventForwarder owner;
   public final Pair pair;
   public final LoadInfo payload;
   public final LoadData callback;

   public DeliverWithPayloadRunnable(SourceList.EventForwarder owner, Pair pair, LoadInfo payload, LoadData callback) {
      this.owner = owner;
      this.pair = pair;
      this.payload = payload;
      this.callback = callback;
   }

   public final void run() {
      SourceEventListener listener = this.owner.host.eventListener;
      listener.onLoadEvent((Integer)this.pair.first, (MediaSource.PeriodId)this.pair.second, this.payload, this.callback);
   }
}
