// Stand-in for the measurement SDK's event dispatcher: hands an event for an app to the service.
package app.measurement2;

public final class EventDispatcher {
    public final MeasurementService service;

    public EventDispatcher(MeasurementService service) {
        this.service = service;
    }

    public void dispatchEvent(Event event, EventTarget target) {
        new EventDispatchTask(this, event, target.appId).run();
    }
}
