package com.bratetra.music.playback

import android.app.Service
import android.content.Context
import android.os.Build
import audio.PlaySpeedAudioSink
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.audio.AudioSink
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import app.prefs2.MediaSessionCallback
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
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

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this, object : DefaultRenderersFactory(this) {
            // Under Robolectric the platform's audio output plays nothing; a stand-in takes its place.
            override fun buildAudioSink(context: Context, float: Boolean, params: Boolean, offload: Boolean): AudioSink? =
                super.buildAudioSink(context, float, params, offload)?.let { if (Build.FINGERPRINT == "robolectric") PlaySpeedAudioSink(it) else it }
        }).build()
        mediaSession = MediaSessionCompat(this, "MusicService").apply { isActive = true }
        connection = PlayerConnection(this, player)
        val callback = MediaSessionCallback(MediaDescriptionMapper(), mediaSession)
        connector = MediaSessionConnector(mediaSession)
        connector.setQueueNavigator(callback)
        connector.setCustomActionProviders(*QueueActions.all())
        connector.setMediaMetadataProvider { player -> metadata(player).also { MediaControllerProvider.nowPlaying.value = it } }
        // The framework's session does not hand metadata to controllers in this process under
        // Robolectric, so the provider also takes it from here.
        // The session's play and pause go through the callback, which re-prepares after an error.
        connector.setPlayer(object : ForwardingPlayer(player) {
            override fun play() = callback.onPlay(player)
            override fun pause() = callback.onPause(player)
        })
    }

    /** The session's metadata of the playing item: its id, title, artist and duration. */
    fun metadata(player: Player): MediaMetadataCompat {
        val item = player.currentMediaItem ?: return MediaMetadataCompat.Builder().build()
        return MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId)
            .putText(MediaMetadataCompat.METADATA_KEY_TITLE, item.mediaMetadata.title)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.mediaMetadata.title)
            .putText(MediaMetadataCompat.METADATA_KEY_ARTIST, item.mediaMetadata.artist)
            .putText(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, item.mediaMetadata.artist)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, if (player.duration == C.TIME_UNSET) -1 else player.duration)
            .build()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        connector.setPlayer(null)
        mediaSession.release()
        player.release()
        super.onDestroy()
    }

    inner class MusicServiceBinder : Binder() {
        val connection: PlayerConnection get() = this@MusicService.connection
        val sessionToken: MediaSessionCompat.Token get() = mediaSession.sessionToken
        fun player(): PlayerConnection = connection
    }
}
