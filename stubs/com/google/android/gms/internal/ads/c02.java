// Stand-in for the Mobile Ads SDK's shaded Strings: lenient %s formatting, handed on to Guava.
package com.google.android.gms.internal.ads;

import com.google.common.base.Strings;

public final class c02 {
    private c02() {
    }

    public static String a(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
