package com.bratetra.music.playback

import android.content.Context
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Pair
import app.playlist.repository.PlaylistRepository
import app.song.model.FormatEntity
import com.bratetra.innertube.YouTube
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.util.ErrorMessageProvider
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * Turns an online song's media item URI, its song id (a URI with no scheme), into the URL of its
 * stream: asks the online client for the song's streams, stores the chosen audio format's row for
 * the song-details dialog, and plays that format's URL. URIs with a scheme (files) pass unchanged.
 * Runs on the player's loading thread.
 */
class StreamResolver(private val repository: PlaylistRepository) : ResolvingDataSource.Resolver {
    /**
     * Holds each song id's resolved stream URL, so later reads of the same id reuse it instead of
     * asking the online client again. The map is safe to use from several loading threads.
     */
    private val urls = ConcurrentHashMap<String, Uri>()

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // A URI with a scheme is already a location the data source can open.
        if (dataSpec.uri.scheme != null) return dataSpec
        val id = dataSpec.uri.toString()
        // The loading thread waits for the lookup. If stream throws, nothing is cached, and the
        // exception reaches the player as the read's error.
        return dataSpec.withUri(urls[id] ?: runBlocking { stream(id) }.also { urls[id] = it })
    }

    private suspend fun stream(id: String): Uri {
        // A failed request becomes an IOException, the error type a data source read may throw.
        val response = YouTube.player(id).getOrElse { throw IOException(it) }
        // Picks the highest-bitrate audio-only adaptive format. It is null when there is none,
        // including when streamingData is absent.
        val format = response.streamingData?.adaptiveFormats.orEmpty()
            .filter { it.mimeType.startsWith("audio/") }.maxByOrNull { it.bitrate }
        // A song that cannot be played is not retried: the player reports the reason as its error.
        if (response.playabilityStatus.status != "OK" || format == null) {
            throw FileNotFoundException(response.playabilityStatus.reason ?: "No audio stream for $id")
        }
        // For the mime type "audio/webm; codecs=\"opus\"", this stores "audio/webm" and "opus".
        // Without a codecs part, the codec is "".
        repository.saveFormat(FormatEntity(id, format.itag, format.mimeType.substringBefore(';'),
            format.mimeType.substringAfter("codecs=\"", "").substringBefore('"'), format.bitrate,
            format.audioSampleRate, format.contentLength, format.loudnessDb))
        return Uri.parse(format.url)
    }

    companion object {
        /** A player error as the session reports it: an error code the player screens show, and the cause's message. */
        val errorMessages = ErrorMessageProvider<PlaybackException> { error ->
            Pair.create(PlaybackStateCompat.ERROR_CODE_APP_ERROR, (error.cause ?: error).message)
        }

        /** The player's media sources, whose data is read through a [StreamResolver]. */
        fun mediaSourceFactory(context: Context) = DefaultMediaSourceFactory(
            ResolvingDataSource.Factory(DefaultDataSource.Factory(context), StreamResolver(PlaylistRepository(context))))
    }
}
