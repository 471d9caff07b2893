// Stand-in for the Mobile Ads SDK's request-proto builder: keeps the pieces put into it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ip {
    public final List<Object> parts = new ArrayList<>();
    /** The message the builder wraps, and the part last set on it. */
    public Object B;
    public Object built;

    public void m(cp part) {
        built = part;
    }

    public void l(qo part) {
        parts.add(part);
    }
}
