// Stand-in for the Mobile Ads SDK interface that yields an ad's video controller.
package com.google.android.gms.internal.ads;

import ads.client.VideoController;

public interface no0 {
    VideoController a_6() throws zr1;
}
