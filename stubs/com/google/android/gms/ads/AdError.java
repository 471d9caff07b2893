// Stand-in for the Mobile Ads SDK's public AdError; the ads SDK is not served here.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** The error as the SDK passes it on to a remote callback. */
    public String getDetails() {
        return domain + " " + code + ": " + message;
    }
}
