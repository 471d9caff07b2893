// Stand-in for the measurement SDK's event-name tables: short internal names and the public names
// they stand for, at the same index.
package common;

public final class EventNameTables {
    public static final String[] sourceNames = {"_e", "_s", "_ae", "_vs", "_cmp"};
    public static final String[] targetNames = {
        "user_engagement", "session_start", "app_exception", "screen_view", "campaign_details"};
}
