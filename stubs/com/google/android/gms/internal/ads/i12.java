// Stand-in for the Mobile Ads SDK's shaded Function.
package com.google.android.gms.internal.ads;

public interface i12 {
    Object apply(Object input);
}
