// Stand-in for the EES rules engine: no rule script is run, so an event passes through unedited
// and creates no other event.
package com.google.android.gms.internal.measurement;

public final class r0_2 {
    public final c_2 c = new c_2();

    public boolean b(b_2 event) throws n1_2 {
        c.a = event;
        c.b = event;
        c.c.clear();
        return true;
    }
}
