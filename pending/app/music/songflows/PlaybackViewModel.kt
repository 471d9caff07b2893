package app.music.songflows

import android.app.Application
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import app.prefs.ObservablePref
import com.google.android.gms.internal.ads.ey0
import com.google.android.gms.internal.ads.ls
import com.google.android.gms.internal.ads.u80
import com.google.android.gms.internal.ads.v0_2
import com.google.android.gms.internal.ads.xe_2
import com.bratetra.music.ui.activities.MainActivity
import data.PlaylistRepository
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.n0_2
import lg.i1_2
import media.MediaControllerProvider
import state.PlaybackState
import tracks.Track
import yt.music.player.app.mp3.lyrics.app.R

/**
 * Exposes playback, queue, metadata, lyrics and position state for the now-playing screen, all
 * derived from MediaControllerProvider.
 */
class PlaybackViewModel(application: Application) : AndroidViewModel(application) {

    val repository = PlaylistRepository(application)
    var positionJob: i1_2? = null

    val mediaIdFlow = MediaControllerProvider.nowPlaying

    val uiState = run {
        val upstream = MediaControllerProvider.playbackState.map { playbackState: PlaybackStateCompat? ->
            val controller = MediaControllerProvider.mediaController
            if (controller != null && playbackState != null) {
                PlaybackState(
                    playbackState.state,
                    controller.c(),
                    controller.repeatMode,
                    playbackState.actions,
                    playbackState.errorCode,
                    playbackState.errorMessage?.toString()
                )
            } else {
                // Without a connected controller or a known state, the UI gets the zero state
                // rather than null.
                PlaybackState(0)
            }
        }
        val scope = xe_2.h(this)
        val initial = PlaybackState(0)
        val sharing = ey0.d(upstream)
        val state = v0_2.f(initial)
        // The state starts as PlaybackState(0), so collectors always have a value before the first
        // upstream emission.
        n0_2(state, ey0.f(scope, sharing.d, sharing.a, state, initial))
    }

    val shuffleFlow = MediaControllerProvider.shuffleMode
    val repeatFlow = MediaControllerProvider.repeatMode

    /**
     * Rebuilt each time the connection flag changes; with no service binder the song list is an
     * empty flow.
     */
    val songsFlow = ls.s(MediaControllerProvider.isConnected) { _ ->
        ls.k(this, MediaControllerProvider.serviceBinder?.let { it.player().songs } ?: emptyFlow())
    }

    val detailsFlow = ls.s(mediaIdFlow) { metadata: MediaMetadataCompat? ->
        ls.k(this, repository.detailsQuery(metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)).asFlow())
    }

    val artistFlow = ls.s(mediaIdFlow) { metadata: MediaMetadataCompat? ->
        ls.k(this, repository.artistQuery(metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)).query.asFlow())
    }

    val lyricsFlow = run {
        // Switches to the lyrics of the new media id whenever the current metadata changes; null
        // metadata passes a null id.
        val upstream = ls.s(mediaIdFlow) { metadata: MediaMetadataCompat? ->
            val mediaId = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            ls.k(this, repository.lyrics.byMediaId(mediaId))
        }
        val scope = xe_2.h(this)
        val sharing = ey0.d(upstream)
        val state = v0_2.f(null)
        // Starts as null, meaning no lyrics loaded yet.
        n0_2(state, ey0.f(scope, sharing.d, sharing.a, state, null))
    }

    val showLyricsPref = ObservablePref(R.string.pref_show_lyrics, getApplication<Application>(), false)
    val positionMs = v0_2.f(0L)
    val durationMs = v0_2.f(0L)

    init {
        u80.h(xe_2.h(this), null, 0, {
            ls.g(MediaControllerProvider.playbackState) { state: PlaybackStateCompat? ->
                positionJob?.g(null)
                // Takes the position reported in the state itself; a null state resets it to 0.
                positionMs.value = state?.position ?: 0L
                // Only the playing state starts polling; paused or stopped states keep the last
                // reported position.
                if (state?.state == PlaybackStateCompat.STATE_PLAYING) {
                    // Polls the player position every 100 ms while playback is running.
                    positionJob = u80.h(xe_2.h(this@PlaybackViewModel), null, 0, {
                        while (true) {
                            val binder = MediaControllerProvider.serviceBinder
                            if (binder != null) {
                                val player = binder.player().exoPlayer
                                if (player != null) {
                                    // Polling is needed because the reported position only changes
                                    // when the playback state is republished.
                                    positionMs.value = player.P()
                                }
                            }
                            d0.b_2.h(100L)
                        }
                    }, 3)
                }
            }
        }, 3)
        u80.h(xe_2.h(this), null, 0, {
            ls.g(MediaControllerProvider.nowPlaying) { metadata: MediaMetadataCompat? ->
                durationMs.value = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: -1L
            }
        }, 3)
    }

    companion object {
        @JvmStatic
        fun showTrack(activity: FragmentActivity, track: Track) {
            MediaControllerProvider.serviceBinder?.let { it.player().play(track, true) }
            (activity as? MainActivity)?.showNowPlaying()
        }

        @JvmStatic
        fun togglePlayPause() {
            // A null or non-playing state counts as not playing, so the toggle then sends play.
            val isPlaying = MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
            val controls = MediaControllerProvider.transportControls()
            if (isPlaying) controls?.pause() else controls?.play()
        }

        @JvmStatic
        fun cycleRepeatMode() {
            val controller = MediaControllerProvider.mediaController ?: return
            // Cycles none to all, all to one, one to none; invalid is treated as none and group as
            // all.
            when (controller.repeatMode) {
                PlaybackStateCompat.REPEAT_MODE_INVALID, PlaybackStateCompat.REPEAT_MODE_NONE ->
                    controller.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL)
                PlaybackStateCompat.REPEAT_MODE_ONE ->
                    controller.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
                PlaybackStateCompat.REPEAT_MODE_ALL, PlaybackStateCompat.REPEAT_MODE_GROUP ->
                    controller.transportControls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
                else -> return
            }
        }
    }
}
