// Stand-in for a source of the Mobile Ads SDK's bundled player whose value g is delivered to listeners.
package com.google.android.gms.internal.ads;

public class hr2 {
    public final Object g;

    public hr2(Object g) {
        this.g = g;
    }
}
