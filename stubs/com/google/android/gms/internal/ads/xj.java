// Stand-in for an object the Mobile Ads SDK's providers build (R8 name xj).
package com.google.android.gms.internal.ads;

public interface xj {
}
