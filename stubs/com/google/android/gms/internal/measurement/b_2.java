// Stand-in for the EES engine's event: name (a), time (b) and params (c).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class b_2 {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public b_2(String name, long timestamp, Map<String, Object> params) {
        a = name;
        b = timestamp;
        c = params;
    }
}
