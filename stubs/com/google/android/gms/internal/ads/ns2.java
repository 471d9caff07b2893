// Stand-in for the Mobile Ads SDK's bundled player's analytics collector: it keeps the events sent to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ns2 {
    public final xr2 eventTime = new xr2();
    public final List<Object[]> events = new ArrayList<>();

    /** The current event time. */
    public xr2 I() {
        return eventTime;
    }

    /** Sends an event with its id to the listeners (kept here). */
    public void F(xr2 time, int eventId, Object event) {
        events.add(new Object[] {time, eventId, event});
    }
}
