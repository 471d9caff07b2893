// Stand-in for the Mobile Ads SDK's shaded immediate future: done with its value from the start.
package com.google.android.gms.internal.ads;

public final class c72 extends h72.Base {
    public static final c72 B = new c72(null);

    public c72(Object value) {
        set(value);
    }
}
