/*
 * Exposes the playing item, playback state, position, lyrics and controls to the player screen by
 * combining MediaControllerProvider's shared flows with PlaylistRepository queries. The media id
 * in the current metadata drives the details, artist and lyrics queries through transformLatest,
 * so a new item cancels the query for the old one. The init block runs two collectors that keep
 * positionMs and durationMs current. A polling job is restarted on each playback-state emission.
 * The companion functions act on the shared controller and service binder directly, with no view
 * model instance.
 */
package app.music.songflows

import android.app.Application
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import app.prefs.ObservablePref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import com.bratetra.music.ui.activities.MainActivity
import app.playlist.repository.PlaylistRepository
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import androidx.preference.PreferenceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.playlist.repository.artistQuery
import app.playlist.repository.byMediaId
import app.playlist.repository.detailsQuery
import media.MediaControllerProvider
import state.PlaybackState
import tracks.Track
import yt.music.player.app.mp3.lyrics.app.R

class PlaybackViewModel(application: Application) : AndroidViewModel(application) {

    val repository = PlaylistRepository(application)
    /**
     * Holds the polling coroutine started by the playback-state collector; it is cancelled and may
     * be replaced on every playback-state emission.
     */
    var positionJob: Job? = null

    val mediaIdFlow = MediaControllerProvider.nowPlaying

    val uiState = run {
        // Falls back to PlaybackState(0) whenever either the controller or the state is null, so
        // the UI never sees a null state.
        val upstream = MediaControllerProvider.playbackState.map { playbackState: PlaybackStateCompat? ->
            val controller = MediaControllerProvider.mediaController
            if (controller != null && playbackState != null) {
                PlaybackState(
                    playbackState.state,
                    controller.shuffleMode,
                    controller.repeatMode,
                    playbackState.actions,
                    playbackState.errorCode,
                    playbackState.errorMessage?.toString()
                    // The queue's length, from the player the session publishes.
                    , MediaControllerProvider.queueSize()
                )
            } else {
                PlaybackState(0)
            }
        }
        val initial = PlaybackState(0)
        // Eagerly starts collecting when the view model is created; the UI reads the initial value
        // until the first emission.
        upstream.stateIn(viewModelScope, SharingStarted.Eagerly, initial)
    }

    val shuffleFlow = MediaControllerProvider.shuffleMode
    val repeatFlow = MediaControllerProvider.repeatMode

    /**
     * Re-reads the binder each time the connection flag emits; if the binder is null at that
     * moment, nothing is emitted until the flag emits again.
     */
    val songsFlow = MediaControllerProvider.isConnected.transformLatest { _ ->
        emitAll(MediaControllerProvider.serviceBinder?.let { it.player().songs } ?: emptyFlow())
    }

    val detailsFlow = mediaIdFlow.transformLatest { metadata: MediaMetadataCompat? ->
        emitAll(repository.detailsQuery(metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)).asFlow())
    }

    val artistFlow = mediaIdFlow.transformLatest { metadata: MediaMetadataCompat? ->
        emitAll(repository.artistQuery(metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)).query.asFlow())
    }

    val lyricsFlow = run {
        val upstream = mediaIdFlow.transformLatest { metadata: MediaMetadataCompat? ->
            val mediaId = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            emitAll(repository.lyrics.byMediaId(mediaId))
        }
        // The null initial value lets isLoading report true until the lyrics query emits for the
        // current item.
        upstream.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    val showLyricsPref = ObservablePref<Boolean>(R.string.pref_show_lyrics, getApplication<Application>(), false)
    val positionMs = MutableStateFlow(0L)
    val durationMs = MutableStateFlow(0L)

    init {
        viewModelScope.launch {
            MediaControllerProvider.playbackState.collect { state: PlaybackStateCompat? ->
                positionJob?.cancel()
                // Seeds the position from the state's own snapshot, or 0 when the state is null,
                // before any polling runs.
                positionMs.value = state?.position ?: 0L
                if (state?.state == PlaybackStateCompat.STATE_PLAYING) {
                    // Polls the player position every 100 ms while playback is running.
                    positionJob = viewModelScope.launch {
                        // Runs until the next state emission cancels it or viewModelScope is
                        // cleared; delay is the point where cancellation takes effect.
                        while (true) {
                            val binder = MediaControllerProvider.serviceBinder
                            if (binder != null) {
                                val player = binder.player().exoPlayer
                                if (player != null) {
                                    positionMs.value = player.currentPosition
                                }
                            }
                            delay(100L)
                        }
                    }
                }
            }
        }
        viewModelScope.launch {
            // A missing duration or null metadata yields 0, and a negative duration is clamped to
            // 0, e.g. -1 becomes 0.
            MediaControllerProvider.nowPlaying.collect { metadata: MediaMetadataCompat? ->
                durationMs.value = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.coerceAtLeast(0L) ?: 0L
            }
        }
    }

    /** The queue's title. */
    val mediaFlow = MediaControllerProvider.isConnected.transformLatest { _ ->
        emitAll(MediaControllerProvider.serviceBinder?.player()?.title ?: flowOf(null))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Lyrics are on and the playing item's lyrics have not arrived yet. */
    val isLoading: Boolean
        get() = showLyricsPref.value == true && lyricsFlow.value == null

    /** Switches the player between lyrics and artwork. */
    fun changeCursor() {
        // Writes the inverted value to default shared preferences; a null current value counts as
        // false, so the first call stores true.
        PreferenceManager.getDefaultSharedPreferences(getApplication()).edit()
            .putBoolean(getApplication<Application>().getString(R.string.pref_show_lyrics), showLyricsPref.value != true).apply()
    }

    /** Likes the playing song in the library, or unlikes it. */
    fun toggleLiked() {
        viewModelScope.launch {
            // Takes the details value at this moment; when there is no details value or song,
            // nothing is toggled.
            detailsFlow.first()?.song?.let { repository.toggleLike(it) }
        }
    }

    companion object {
        @JvmStatic
        fun showTrack(activity: FragmentActivity, track: Track) {
            // When the binder is null nothing is played, but a MainActivity still opens the
            // now-playing view.
            MediaControllerProvider.serviceBinder?.let { it.player().play(track, true) }
            (activity as? MainActivity)?.showNowPlaying()
        }

        @JvmStatic
        fun togglePlayPause() {
            // A null playback state counts as not playing, so the play command is sent.
            val isPlaying = MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
            val controls = MediaControllerProvider.transportControls()
            if (isPlaying) controls?.pause() else controls?.play()
        }

        @JvmStatic
        fun cycleRepeatMode() {
            val controller = MediaControllerProvider.mediaController ?: return
            // Cycles NONE to ALL to ONE to NONE; INVALID is handled like NONE and GROUP like ALL,
            // and any other mode is left unchanged.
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
