// Stand-in for the Mobile Ads SDK's bundled player: p is its analytics collector.
package com.google.android.gms.internal.ads;

public class nq2 {
    public final ns2 p;

    /** The storage state a source reports to its listeners. */
    public static Object D(hr2 source) {
        return source.g;
    }

    public nq2(ns2 collector) {
        this.p = collector;
    }
}
