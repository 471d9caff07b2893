// Stand-in for the Mobile Ads SDK's flag reader: a flag's value as the ad service sent it, else its default. No ad service runs here, so a value is only sent through put (R8 name or); the ads SDK is not served here.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class or {
    private final Map<pr, Object> sent = new ConcurrentHashMap<>();

    public Object a(pr flag) {
        Object value = sent.get(flag);
        return value != null ? value : flag.defaultValue;
    }

    public void put(pr flag, Object value) {
        sent.put(flag, value);
    }
}
