package mediasession;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

/**
 * The session's queue navigator, which also answers the session's play and pause commands (the
 * music service hands them to it).
 */
public abstract class SessionCallbackBase extends TimelineQueueNavigator {
    protected SessionCallbackBase(MediaSessionCompat mediaSession) {
        // The navigator publishes the player's timeline as this session's queue.
        super(mediaSession);
    }

    public abstract void onPlay(Player player);

    public abstract void onPause(Player player);
}
