// Stand-in for the Mobile Ads SDK's shaded ImmutableList: an unchangeable copy (w = copyOf).
package com.google.android.gms.internal.ads;

import java.util.AbstractList;
import java.util.Collection;

public final class u32 extends AbstractList<Object> {
    private final Object[] items;

    private u32(Object[] items) {
        this.items = items;
    }

    public static u32 w(Collection<?> items) {
        return new u32(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
