// Stand-in for a Mobile Ads SDK component holder (R8 name vd0): the three parts pd0 is built from.
package com.google.android.gms.internal.ads;

public class vd0 {
    public Object C;
    public Object Q;
    public Object R;
}
