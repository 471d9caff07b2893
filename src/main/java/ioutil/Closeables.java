package ioutil;

import java.io.Closeable;
import java.io.IOException;

import app.io.ByteUtils;

/** Closes a stream after a block (Kotlin's use{}), under the name its callers use. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        // cause is the block's exception, or null when the block completed normally.
        ByteUtils.closeWithSuppression(closeable, cause);
    }
}
