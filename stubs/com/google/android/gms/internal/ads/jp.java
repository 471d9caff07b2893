// Stand-in for a message of the Mobile Ads SDK's request proto that holds a cp part.
package com.google.android.gms.internal.ads;

public class jp {
    public cp part = new cp();

    public cp z() {
        return part;
    }
}
