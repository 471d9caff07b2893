/*
 * Media session callback that forwards play, pause and queue-item selection to a Player and builds
 * queue descriptions through a supplied mapper. After each of these actions it calls prepare() if
 * the player holds an error, so a failed player is set up again.
 */
package app.prefs2;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.jvm.functions.Function2;

import media.MediaDescriptionMapper;

import mediasession.SessionCallbackBase;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

public final class MediaSessionCallback extends SessionCallbackBase {
  public final Function2<Player, Integer, MediaDescriptionCompat> mapper;

  @Override
  public void onPlay(Player player) {
    player.play();
    // Recover from a previous playback error.
    if (player.getPlayerError() != null) {
      player.prepare();
    }
  }

  @Override
  public void onPause(Player player) {
    player.pause();
    if (player.getPlayerError() != null) {
      player.prepare();
    }
  }

  @Override
  public void onSkipToQueueItem(Player player, long position) {
    Timeline timeline = player.getCurrentTimeline();
    // No seek is done on an empty timeline or while an ad plays.
    if (!timeline.isEmpty() && !player.isPlayingAd()) {
      int windowIndex = (int) position;
      // For position 2 on a three-window timeline, 0 <= 2 < 3 holds and playback moves to the
      // default position of window 2.
      if (windowIndex >= 0 && windowIndex < timeline.getWindowCount()) {
        player.seekToDefaultPosition(windowIndex);
      }
    }
    // This runs even when no seek took place.
    if (player.getPlayerError() != null) {
      player.prepare();
    }
  }

  public MediaSessionCallback(
      MediaDescriptionMapper mapper, MediaSessionCompat mediaSession) {
    super(mediaSession);
    this.mapper = mapper;
  }

  @Override
  public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
    // The description of one queue slot comes entirely from the mapper.
    return mapper.invoke(player, windowIndex);
  }

}
