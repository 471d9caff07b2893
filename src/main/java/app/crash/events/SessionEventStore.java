/*
 * Persists crash reports as numbered event files per session and limits how many each session
 * keeps. writeEvent encodes a report, names the file from a per-instance counter and writes it
 * with writeFile. It then sorts the session's event files and deletes from the front until at most
 * the configured maximum remain. listAllFiles merges the open, closed and native session
 * directories into one ordered list.
 */
package app.crash.events;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import crashreport.CrashReport;

import serialization.EventSerializer;

import comparators.FileComparator;

import settings.ConfigProvider;
import settings.ConfigProviderImpl;

import encoding.MessageEncoder;

import ordering.FileOrderComparator;

public final class SessionEventStore {
    public static final int MAX_EVENTS_PER_SESSION = 15;
    public static final EventSerializer eventSerializer = new EventSerializer();
    public static final FileComparator fileComparator = new FileComparator(3);
    public static final EventFileFilter eventFilter = new EventFileFilter();

    /**
     * Each getAndIncrement gives a distinct number, even across threads, starting at 0 for every
     * new store.
     */
    public final AtomicInteger sequenceNumber = new AtomicInteger(0);
    public final FileStore fileStore;

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public final ConfigProvider config;

    /**
     * The provider is kept as the interface type, but writeEvent casts it back to
     * ConfigProviderImpl; that cast succeeds because this constructor accepts only that class.
     */
    public SessionEventStore(FileStore fileStore, ConfigProviderImpl configProvider) {
        this.fileStore = fileStore;
        config = configProvider;
    }

    public final ArrayList<File> listAllFiles() {
        ArrayList<File> eventFiles = new ArrayList<>();
        eventFiles.addAll(FileStore.toFileList(fileStore.openSessionsDirectory.listFiles()));
        eventFiles.addAll(FileStore.toFileList(fileStore.closedSessionsDirectory.listFiles()));
        // Open and closed session files are merged and sorted as one list; native files are sorted
        // on their own and appended, so they always come after the others in the result.
        Collections.sort(eventFiles, fileComparator);

        List<File> nativeEventFiles = FileStore.toFileList(fileStore.nativeSessionsDirectory.listFiles());
        Collections.sort(nativeEventFiles, fileComparator);
        eventFiles.addAll(nativeEventFiles);

        return eventFiles;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public final void writeEvent(CrashReport report, String sessionId, boolean isFatal) {
        FileStore store = fileStore;
        int maxEvents = ((ConfigProviderImpl) config).getSessionConfig().limits.maxEvents;
        MessageEncoder encoder = EventSerializer.ENCODER;
        StringWriter writer = new StringWriter();
        try {
            encoder.encode(report, writer);
        } catch (IOException e) {
            // Writing to a StringWriter does not fail
        }
        String encodedEvent = writer.toString();
        int eventNumber = sequenceNumber.getAndIncrement();
        // Ten-digit zero padding makes the numbers equal in length, so for non-negative counters
        // string order matches numeric order. For example, counter 42 gives event0000000042_ for a
        // fatal event and event0000000042 for a non-fatal one.
        String eventFileName = String.format(Locale.US, "%010d", eventNumber);
        eventFileName = "event"
                + eventFileName
                + (isFatal ? "_" : "");
        try {
            // A failed write is only logged; the event is lost, but the pruning below still runs.
            SessionEventStore.writeFile(store.getEventFile(sessionId, eventFileName), encodedEvent);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        EventFileFilter sessionEventFilter = eventFilter;
        File eventsDir = new File(store.sessionsDirectory, sessionId);
        eventsDir.mkdirs();
        List<File> events = FileStore.toFileList(eventsDir.listFiles(sessionEventFilter));
        Collections.sort(events, new FileOrderComparator(2));

        // Keep at most maxEvents files for the session, deleting from the start of the sorted list
        int amountToRemove = events.size() - maxEvents;

        // Example: 18 files with maxEvents 15 gives 3, so the first three in sorted order are
        // deleted; a zero or negative count deletes nothing.
        for (File file : events) {
            if (amountToRemove <= 0) {
                break;
            }
            FileStore.deleteFile(file);
            amountToRemove--;
        }
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks and decodes once at the end, so a
     * multi-byte UTF-8 character split across two chunks still decodes correctly; an empty file
     * yields an empty string.
     */
    public static String readFile(File file) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            int read;
            byte[] b = new byte[8192];
            while ((read = inputStream.read(b)) > 0) {
                baos.write(b, 0, read);
            }

            return new String(baos.toByteArray(), UTF8);
        }
    }

    public static void writeFile(File file, String contents) throws IOException {
        // Without append, FileOutputStream replaces any existing content of the file.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            writer.write(contents);
        }
    }
}
