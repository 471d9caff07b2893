// Stand-in for the measurement connector's reserved event names: events the SDK logs itself,
// which are not forwarded to other SDKs' listeners.
package analytics;

import java.util.Arrays;
import java.util.HashSet;

public final class EventFilters {
    public static final HashSet<String> excludedNames = new HashSet<>(Arrays.asList(
            "app_clear_data", "app_exception", "app_remove", "app_update", "error",
            "first_open", "first_visit", "in_app_purchase", "notification_dismiss",
            "notification_foreground", "notification_open", "notification_receive",
            "os_update", "session_start", "user_engagement", "screen_view"));
}
