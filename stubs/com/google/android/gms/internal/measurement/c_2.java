// Stand-in for the EES engine's state: the original event (a), the event as edited by the rules
// (b) and the events the rules created (c).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public b_2 a;
    public b_2 b;
    public final List<b_2> c = new ArrayList<>();
}
