/*
 * Filters directory listings to entries whose names start with "event"; the match is
 * case-sensitive and ignores the directory.
 */
package app.crash.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            return name.startsWith("event");
        }
    }
