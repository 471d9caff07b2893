// Stand-in for a Mobile Ads SDK flag; no flag service is reached, so d() is its default value.
package com.google.android.gms.internal.ads;

public final class ms {
    private final Object defaultValue;

    public ms(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object d() {
        return defaultValue;
    }
}
