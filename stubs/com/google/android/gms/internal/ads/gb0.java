// Stand-in for the Mobile Ads SDK's remote-module load failure (R8 name gb0); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public final class gb0 extends Exception {
    public gb0(String message) {
        super(message);
    }
}
