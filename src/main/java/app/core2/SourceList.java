package app.core2;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

/**
 * The player's list of media sources. Load, format and DRM events of its sources are forwarded
 * to one listener, the player's analytics collector.
 */
public final class SourceList {
   public final AnalyticsCollector eventListener;

   public SourceList(AnalyticsCollector eventListener) {
      this.eventListener = eventListener;
   }

   /**
    * Forwards the events of one source to the list's listener.
    */
   public final class EventForwarder {
      /**
       * The enclosing list, through which each forwarder reaches eventListener.
       */
      public final SourceList host = SourceList.this;
   }
}
