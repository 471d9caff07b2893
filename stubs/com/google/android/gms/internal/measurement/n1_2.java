// Stand-in for the EES engine's error.
package com.google.android.gms.internal.measurement;

public final class n1_2 extends Exception {
    public n1_2(String message) {
        super(message);
    }
}
