package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter null check in the argument order (name first) that its callers use. */
public final class IntrinsicsUtils {
    private IntrinsicsUtils() {
    }

    public static void checkNotNull(String name, Object value) {
        // Kotlin's check takes the value first and the name second, so the arguments are swapped
        // here.
        Intrinsics.checkNotNullParameter(value, name);
    }
}
