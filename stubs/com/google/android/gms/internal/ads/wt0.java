// Stand-in for a Mobile Ads SDK marker interface of its merged callback classes.
package com.google.android.gms.internal.ads;

public interface wt0 {
}
