/*
 * Attaches one throwable to another as suppressed, calling Throwable.addSuppressed through
 * reflection and doing nothing when no matching method was found. The lookup runs once, in
 * AddSuppressedMethodHolder's static initializer on first use, and all calls share its result. Any
 * throwable raised inside the try block, including one from the null checks or from invoke, is
 * rethrown unchanged through sneakyThrow.
 */
package app.util.exceptions;

import internal.IntrinsicsUtils;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            IntrinsicsUtils.checkNotNullParameter("cause", cause);
            IntrinsicsUtils.checkNotNullParameter("exception", exception);
            Method addSuppressedMethod = AddSuppressedMethodHolder.addSuppressedMethod;
            // A null method means the scan found no match, so the call quietly does nothing.
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Random createReporter() {
        // Each call returns a fresh FallbackThreadLocalRandom; nothing is cached.
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class AddSuppressedMethodHolder {
        // Throwable.addSuppressed(Throwable) looked up reflectively, or null when absent.
        public static final Method addSuppressedMethod;

        static {
            Method method;
            Method[] methods2 = Throwable.class.getMethods();
            IntrinsicsUtils.checkNotNullExpressionValue("throwableMethods", methods2);
            int length = methods2.length;
            int i = 0;
            while (true) {
                method = null;
                if (i >= length) {
                    break;
                }
                Method method2 = methods2[i];
                if (IntrinsicsUtils.areEqual(method2.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method2.getParameterTypes();
                    IntrinsicsUtils.checkNotNullExpressionValue("it.parameterTypes", parameterTypes);
                    // A method qualifies only with exactly one parameter of type Throwable; with
                    // any other parameter count cls is null and the candidate is skipped.
                    Class<?> cls = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (IntrinsicsUtils.areEqual(cls, Throwable.class)) {
                        method = method2;
                        break;
                    }
                }
                i++;
            }
            // Assigned once after the scan; it stays null when no method matched, which turns
            // addSuppressed into a no-op.
            addSuppressedMethod = method;
            int length2 = methods2.length;
            int i2 = 0;
            while (i2 < length2 && !IntrinsicsUtils.areEqual(methods2[i2].getName(), "getSuppressed")) {
                i2++;
            }
        }
    }
}
