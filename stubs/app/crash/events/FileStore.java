// Stand-in for Crashlytics' file store: the session and report directories under one root.
package app.crash.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FileStore {
    public final File sessionsDirectory;
    public final File openSessionsDirectory;
    public final File closedSessionsDirectory;
    public final File nativeSessionsDirectory;

    public FileStore(File root) {
        sessionsDirectory = new File(root, "sessions");
        openSessionsDirectory = new File(root, "open-sessions");
        closedSessionsDirectory = new File(root, "closed-sessions");
        nativeSessionsDirectory = new File(root, "native-sessions");
    }

    public File getEventFile(String sessionId, String name) {
        File dir = new File(sessionsDirectory, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }

    public static List<File> toFileList(File[] files) {
        List<File> list = new ArrayList<>();
        if (files != null) {
            Collections.addAll(list, files);
        }
        return list;
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
