/*
 * Wraps an optional SessionId that holds a platform LogSessionId. The no-argument constructor
 * leaves the id null and is valid only below API 31, and the static block creates one only in that
 * case.
 */
package app.media;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class MediaSessionHolder {
    public final SessionId sessionId;

    static {
        if (Util.SDK_INT < 31) {
            new MediaSessionHolder();
        }
    }

    public MediaSessionHolder() {
        this((SessionId) null);
        // The check runs after the field is set, so on API 31 and above the constructor fails with
        // an exception.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    public MediaSessionHolder(LogSessionId logSessionId) {
        this(new SessionId(logSessionId));
    }

    public MediaSessionHolder(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public static final class SessionId {
        public final LogSessionId id;

        static {
            LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionId(LogSessionId logSessionId) {
            this.id = logSessionId;
        }
    }
}
