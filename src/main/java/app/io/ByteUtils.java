package app.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Written for the backup writer while the first commit's app/io/ByteUtils.kt waits in pending/:
 * only the member it calls. When that file is brought back, this one gives way to it.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** Closes the stream; an error while closing is added to the one already thrown, if any. */
    public static void closeWithSuppression(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
