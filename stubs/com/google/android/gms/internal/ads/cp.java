// Stand-in for a builder of the Mobile Ads SDK's request proto: B is the message being built.
package com.google.android.gms.internal.ads;

public class cp {
    public dp B = new dp();
    public boolean copied;

    /** A builder of a copy of the message. */
    public Object h() {
        cp copy = new cp();
        copy.B = B;
        return copy;
    }

    /** Makes the message its own before it is changed. */
    public void k() {
        copied = true;
    }
}
