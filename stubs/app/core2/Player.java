package app.core2;

import app.player.PlayerState;

/** Stand-in for the media player's Player type as far as its listener is called. */
public interface Player {
    interface Listener {
        void onPlayerStateChanged(PlayerState state);
    }
}
