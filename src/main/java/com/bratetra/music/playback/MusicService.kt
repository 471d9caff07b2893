package com.bratetra.music.playback

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import app.lyrics.LyricsHelper
import app.playlist.repository.PlaylistRepository
import app.playlist.repository.byMediaId
import app.prefs2.MediaSessionCallback
import app.song.LyricsRequest
import audio.PlaySpeedAudioSink
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.MediaControllerProvider
import media.MediaDescriptionMapper
import player.PlayerConnection

/** Plays the queue with ExoPlayer and publishes it through a media session. */
class MusicService : Service() {
    lateinit var player: ExoPlayer
    lateinit var mediaSession: MediaSessionCompat
    lateinit var connector: MediaSessionConnector
    lateinit var connection: PlayerConnection
    private val binder = MusicServiceBinder()
    /**
     * Runs the lyrics lookups on the main thread; it is cancelled in onDestroy so that no lookup
     * outlives the service.
     */
    private val scope = MainScope()

    /** What the lyrics providers are asked about for the playing item, once its length is known. */
    val lyricsRequest = MutableStateFlow<LyricsRequest?>(null)

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this, object : DefaultRenderersFactory(this) {
            // Under Robolectric the platform's audio output plays nothing; a stand-in takes its place.
            override fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean, enableOffload: Boolean): AudioSink? =
                super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams, enableOffload)?.let { if (Build.FINGERPRINT == "robolectric") PlaySpeedAudioSink(it) else it }
        }).setMediaSourceFactory(StreamResolver.mediaSourceFactory(this)).build()
        mediaSession = MediaSessionCompat(this, "MusicService").apply { isActive = true }
        connection = PlayerConnection(this, player)
        val callback = MediaSessionCallback(MediaDescriptionMapper(), mediaSession)
        connector = MediaSessionConnector(mediaSession)
        connector.setErrorMessageProvider(StreamResolver.errorMessages)
        connector.setQueueNavigator(callback)
        // Both queue actions are registered, and each provider answers only for its own action
        // name.
        connector.setCustomActionProviders(*QueueActions.all())
        // The framework's session does not hand metadata to controllers in this process under
        // Robolectric, so the provider also takes it from here.
        connector.setMediaMetadataProvider { player -> metadata(player).also { MediaControllerProvider.nowPlaying.value = it; onItem(player) } }
        // The session's play and pause go through the callback, which re-prepares after an error.
        connector.setPlayer(object : ForwardingPlayer(player) {
            // Only play and pause go through the callback; every other command reaches the wrapped
            // player unchanged.
            override fun play() = callback.onPlay(player)
            override fun pause() = callback.onPause(player)
        })
    }

    /** The session's metadata of the playing item: its id, title, artist and duration. */
    fun metadata(player: Player): MediaMetadataCompat {
        // With no current item, the session gets empty metadata rather than keeping the previous
        // item's.
        val item = player.currentMediaItem ?: return MediaMetadataCompat.Builder().build()
        // Title and artist are set under both the plain and the display keys, so a controller
        // reading either one shows them.
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId)
            .putText(MediaMetadataCompat.METADATA_KEY_TITLE, item.mediaMetadata.title)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.mediaMetadata.title)
            .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, item.mediaMetadata.artist)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, item.mediaMetadata.artist)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, if (player.duration == C.TIME_UNSET) -1 else player.duration)
            .build()
    }

    /** A new playing item: its lyrics are fetched unless the library already holds them. */
    private fun onItem(player: Player) {
        val item = player.currentMediaItem ?: return
        // Waits until the duration is known, because the request carries it. The id check stops
        // repeated metadata updates for the same item from fetching again.
        if (player.duration == C.TIME_UNSET || lyricsRequest.value?.id == item.mediaId) return
        // For example, 215400 ms becomes 215 s; a missing artist gives an empty artist list, and a
        // missing title gives an empty title.
        val request = LyricsRequest(item.mediaId, item.mediaMetadata.title?.toString().orEmpty(),
            listOfNotNull(item.mediaMetadata.artist?.toString()).map { LyricsRequest.Artist(it) }, (player.duration / 1000).toInt())
        // Set before the lookup starts, so a later call for the same item returns at the id check.
        lyricsRequest.value = request
        scope.launch {
            // The library is checked first; the lyrics providers are only asked when it has no
            // lyrics stored for this id.
            if (PlaylistRepository(this@MusicService).lyrics.byMediaId(request.id).first() == null) {
                LyricsHelper.loadLyrics(this@MusicService, request)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Pending lookups stop first, then the connector lets go of the player before the session
        // and the player are released.
        scope.cancel()
        connector.setPlayer(null)
        mediaSession.release()
        player.release()
        super.onDestroy()
    }

    /**
     * Gives clients bound in this process the connection, the session token and the service
     * itself.
     */
    inner class MusicServiceBinder : Binder() {
        val connection: PlayerConnection get() = this@MusicService.connection
        val sessionToken: MediaSessionCompat.Token get() = mediaSession.sessionToken
        fun player(): PlayerConnection = connection
        fun service(): MusicService = this@MusicService
    }
}
