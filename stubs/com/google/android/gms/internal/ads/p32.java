// Stand-in for the Mobile Ads SDK's future value (R8 name p32); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

public class p32 {
}
