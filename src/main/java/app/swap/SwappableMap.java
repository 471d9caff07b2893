package app.swap;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A map that is read through a volatile reference.
 */
public final class SwappableMap<K, V> {
    /**
     * Reads go through the volatile field, so each lookup sees the latest map assigned to it.
     */
    private volatile Object current = MapsKt.emptyMap();

    static {
        // The updater for "current" is created but not kept.
        AtomicReferenceFieldUpdater.newUpdater(SwappableMap.class, Object.class, "current");
    }

    public final V lookup(K key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns null when the key is absent; a null key is rejected above.
        return (V) ((Map) current).get(key);
    }
}
