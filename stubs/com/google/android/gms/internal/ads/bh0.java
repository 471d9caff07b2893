// Stand-in for a Mobile Ads SDK type that takes a string value (an ad's request id).
package com.google.android.gms.internal.ads;

public class bh0 {
    public String value;

    public void J(String value) {
        this.value = value;
    }
}
