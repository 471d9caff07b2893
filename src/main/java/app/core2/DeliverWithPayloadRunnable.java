/*
 * Defers one load-completed event and, when run, reports it to the media source event listener of
 * the owner's host. The listener is read at run time, not at construction. pair supplies the
 * window index and media period id; payload is the LoadEventInfo for the finished load and
 * callback its MediaLoadData.
 */
package app.core2;

import android.util.Pair;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class DeliverWithPayloadRunnable implements Runnable {
   public final SourceList.EventForwarder owner;
   public final Pair pair;
   public final LoadEventInfo payload;
   public final MediaLoadData callback;

   public DeliverWithPayloadRunnable(SourceList.EventForwarder owner, Pair pair, LoadEventInfo payload, MediaLoadData callback) {
      this.owner = owner;
      this.pair = pair;
      this.payload = payload;
      this.callback = callback;
   }

   public final void run() {
      MediaSourceEventListener listener = this.owner.host.eventListener;
      listener.onLoadCompleted((Integer)this.pair.first, (MediaSource.MediaPeriodId)this.pair.second, this.payload, this.callback);
   }
}
