package app.music.songflows

import android.app.Application
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import app.prefs.ObservablePref
import app.song.model.LyricsRequest
import kotlinx.coroutines.flow.MutableStateFlow
import media.MediaControllerProvider
import state.PlaybackState
import yt.music.player.app.mp3.lyrics.app.R

/**
 * What the player screens show: the playing item's metadata, the playback state, the queue
 * title, the lyrics of the playing item and the show-lyrics preference.
 */
class PlaybackViewModel(application: Application) : AndroidViewModel(application) {
    val mediaIdFlow = MutableStateFlow<MediaMetadataCompat?>(null)
    val uiState = MutableStateFlow(PlaybackState(0))
    val mediaFlow = MutableStateFlow<String?>(null)
    val lyricsFlow = MutableStateFlow<LyricsRequest?>(null)
    val showLyricsPref = ObservablePref<Boolean>(R.string.pref_show_lyrics, application, false)

    companion object {
        @JvmStatic
        fun togglePlayPause() {
            val controller = MediaControllerProvider.mediaController ?: return
            if (controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                controller.transportControls.pause()
            } else {
                controller.transportControls.play()
            }
        }

        @JvmStatic
        fun cycleRepeatMode() {
            val controller = MediaControllerProvider.mediaController ?: return
            // Cycles none to all, all to one, one to none.
            when (controller.repeatMode) {
                PlaybackStateCompat.REPEAT_MODE_INVALID, PlaybackStateCompat.REPEAT_MODE_NONE ->
                    controller.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)
                PlaybackStateCompat.REPEAT_MODE_ONE ->
                    controller.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
                else -> controller.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
            }
        }
    }
}
