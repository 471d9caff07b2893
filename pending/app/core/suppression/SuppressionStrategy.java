/*
 * Attaches one throwable to another as suppressed. It uses the built-in Throwable.addSuppressed or
 * the inherited fallback, depending on the Android SDK level that BuildVersion reads by reflection
 * when it is first loaded.
 */
package app.core.suppression;

import java.lang.reflect.Field;

import platform.PlatformSupport;

import runtime.Checks;

public class SuppressionStrategy extends PlatformSupport {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Checks.checkNotNull("cause", cause);
        Checks.checkNotNull("exception", exception);
        Integer num = BuildVersion.sdkInt;
        // A null level means the lookup failed or gave no positive Integer, as happens off
        // Android. That case and level 19 or higher use the built-in method; level 18, for
        // example, goes to the superclass.
        if (num == null || num.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class BuildVersion {
        public static final Integer sdkInt;

        static {
            Integer obj;
            Integer num;
            try {
                final Field field = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT");
                final Object obj2 = field.get(null);
                if (obj2 instanceof Integer) {
                    obj = (Integer) obj2;
                } else {
                    obj = null;
                }
            } catch (Throwable e) {
                obj = null;
            }
            // Zero or negative values are treated like a failed lookup.
            if (obj != null && obj.intValue() > 0) {
                num = obj;
            } else {
                num = null;
            }
            sdkInt = num;
        }
    }
}
