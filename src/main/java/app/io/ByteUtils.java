package app.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * The member of pending/app/io/ByteUtils.kt that the compiled code calls; this file gives way to
 * that one when it is brought back.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** Closes the stream; an error while closing is added to the one already thrown, if any. */
    public static void closeWithSuppression(Closeable closeable, Throwable cause) throws IOException {
        // A null stream is a no-op, whatever the cause.
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        // A close failure must not replace the error already in flight, so it is kept as a
        // suppressed error on that error instead.
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
