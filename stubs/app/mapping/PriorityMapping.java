package app.mapping;

import app.priority.Priority;

/** Stand-in for datatransport's PriorityMapping: a priority's stored number is its ordinal. */
public final class PriorityMapping {
    private PriorityMapping() {
    }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
