package checks;

/** Kotlin's null checks as the compiled listeners call them: the name first, then the value. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws a NullPointerException naming [name] when [value] is null. */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            // The message reads, for example, "view must not be null"; callers pass the name
            // first, so swapped arguments would test the name instead of the value.
            throw new NullPointerException(name + " must not be null");
        }
    }

    /** The same check for a parameter, as the compiled classes call it. */
    public static void checkParameter(String name, Object value) {
        checkNotNull(name, value);
    }

    /** The same check, under the names other compiled classes call it by. */
    public static void requireParameter(String name, Object value) {
        checkNotNull(name, value);
    }

    public static void checkParameterNotNull(String name, Object value) {
        checkNotNull(name, value);
    }
}
