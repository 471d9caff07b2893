package fileutil;

import java.io.File;

/** Kotlin's File.resolve(String) under the name its callers use. */
public final class FilePaths {
    private FilePaths() {
    }

    public static File resolve(File parent, String relative) {
        // A relative path is joined to parent; an absolute one is returned unchanged.
        return kotlin.io.FilesKt.resolve(parent, relative);
    }
}
