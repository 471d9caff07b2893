/*
 * Forwards to the Kotlin runtime's Intrinsics checks, taking the name or expression text first and
 * the value second, the reverse of Intrinsics' own order. Each null check throws when the value is
 * null, and areEqual treats two nulls as equal.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null and equality checks under the name the list-screen bases call them by,
 * with the name first.
 */
public final class IntrinsicsUtils {
    private IntrinsicsUtils() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws, with an UninitializedPropertyAccessException naming the property.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * The same check as checkParameterNotNull under a second name, as requireNonNullExpression is
     * for checkExpressionNotNull.
     */
    public static void requireNonNullParam(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireNonNullExpression(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
