/*
 * Static null-tolerant equality and varargs hashing, delegated to java.util.Objects.
 */
package app.util;

import java.util.Objects;

public final class ObjectsCompat {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }

}
