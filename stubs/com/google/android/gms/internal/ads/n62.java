// Stand-in for the Mobile Ads SDK's shaded AsyncFunction: answers with a future.
package com.google.android.gms.internal.ads;

public interface n62 {
    h72 apply(Object input) throws Exception;
}
