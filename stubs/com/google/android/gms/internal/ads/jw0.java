// Stand-in for a Mobile Ads SDK callback interface that shows an ad (immersive or not) in a context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface jw0 {
    void c(boolean immersive, Context context, sr0 info) throws iw0;
}
