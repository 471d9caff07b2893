// Stand-in for the analytics listener of the player bundled in the Mobile Ads SDK (bandwidth event); that SDK is not served here.
package analytics;

public interface AnalyticsCallback {
    void onEvent(EventInfo eventInfo, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate);

    final class EventInfo {
        public final long realtimeMs;

        public EventInfo(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
