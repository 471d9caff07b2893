// Stand-in for a measurement SDK flag holder: no flag service is reached, so its flags keep their
// default of 0.
package com.google.android.gms.internal.measurement;

public final class ob_2 {
    public static final ob_2 B = new ob_2();

    private final Flags flags = new Flags();

    public Flags a() {
        return flags;
    }

    public static final class Flags {
        public long b() {
            return 0L;
        }
    }
}
