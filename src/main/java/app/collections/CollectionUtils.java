/*
 * Copies a Boolean collection into a primitive array in the collection's iteration order.
 */
package app.collections;

import java.util.Collection;

/** Kotlin's Collection<Boolean>.toBooleanArray(), under the name its callers use. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean[] toBooleanArray(Collection<Boolean> values) {
        boolean[] result = new boolean[values.size()];
        int i = 0;
        for (Boolean value : values) {
            // Unboxing here throws NullPointerException for a null element.
            result[i++] = value;
        }
        return result;
    }
}
