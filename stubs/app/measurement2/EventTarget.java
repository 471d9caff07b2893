// Stand-in for the measurement SDK's AppMetadata: the app (package name and app id) an event
// belongs to.
package app.measurement2;

public final class EventTarget {
    public final String name;
    public final String appId;

    public EventTarget(String name, String appId) {
        this.name = name;
        this.appId = appId;
    }
}
