// Stand-in for datatransport's TransportContext: the backend an event goes to, at a priority,
// with optional extras.
package app.transport;

import app.priority.Priority;

public final class DeliveryContext {
    private final String backendName;
    private final byte[] extras;
    private final Priority priority;

    public DeliveryContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String getBackendName() {
        return backendName;
    }

    public byte[] getExtras() {
        return extras;
    }

    public Priority getPriority() {
        return priority;
    }

    public DeliveryContext withPriority(Priority priority) {
        return new DeliveryContext(backendName, extras, priority);
    }
}
