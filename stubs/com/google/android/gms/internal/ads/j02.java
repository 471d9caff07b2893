// Stand-in for the Mobile Ads SDK's overlay (LMD) event: a code (a) and an overlay id (b).
package com.google.android.gms.internal.ads;

public class j02 {
    private final int code;
    private final String overlayId;

    public j02(int code, String overlayId) {
        this.code = code;
        this.overlayId = overlayId;
    }

    public int a() {
        return code;
    }

    public String b() {
        return overlayId;
    }
}
