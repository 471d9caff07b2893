package app.coroutines;

import app.lang.ResultWrapper;

/** Makes the failed outcome of a block (see ResultWrapper). */
public final class CoroutineResults {
    private CoroutineResults() {
    }

    public static Object createFailure(Throwable exception) {
        // Returned as a plain Object so it can take the place of the block's result value.
        return new ResultWrapper.Failure(exception);
    }
}
