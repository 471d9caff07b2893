package app.lang;

/** A block's outcome as Kotlin's Result keeps it: the value itself, or a Failure holding the error. */
public final class ResultWrapper {
    private ResultWrapper() {
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /**
     * Anything that is not a Failure counts as a success, including null, and gives null here.
     */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
