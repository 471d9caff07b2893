// Stand-in for a message of the Mobile Ads SDK's request proto: it keeps the response set on it.
package com.google.android.gms.internal.ads;

public class dp {
    public mq response;

    public static void B(dp message, mq response) {
        message.response = response;
    }
}
