// Stand-in for a Mobile Ads SDK callback interface that fills a request builder (ip).
package com.google.android.gms.internal.ads;

public interface ao {
    void b(ip builder);
}
