/*
 * Defines the catalogue's request bodies and responses as serializable classes whose property
 * names are the JSON keys; every request body carries a Context.
 */
package com.bratetra.innertube.models

import app.youtube.model.SongItem
import kotlinx.serialization.Serializable

/** Who is asking: sent with every request. */
@Serializable
data class Context(val client: Client, val visitorData: String? = null)

/**
 * The catalogue client builds one with a fixed name and version and the language and region en and
 * US.
 */
@Serializable
data class Client(val clientName: String, val clientVersion: String, val hl: String, val gl: String)

@Serializable
data class SuggestionsBody(val context: Context, val input: String)

/**
 * query and params default to null so that a continuation search can send the context alone.
 */
@Serializable
data class SearchBody(val context: Context, val query: String? = null, val params: String? = null)

/**
 * browseId and params default to null so that a continuation browse can send the context alone.
 */
@Serializable
data class BrowseBody(val context: Context, val browseId: String? = null, val params: String? = null)

/**
 * getQueue passes both as given, so either may be null.
 */
@Serializable
data class QueueBody(val context: Context, val videoIds: List<String>? = null, val playlistId: String? = null)

@Serializable
data class VisitorBody(val context: Context)

@Serializable
data class SuggestionsResponse(val suggestions: List<String>)

@Serializable
data class QueueResponse(val items: List<SongItem>)

/**
 * visitorData has no default, so an answer without it fails decoding, which generateVisitorData
 * turns into a failed Result.
 */
@Serializable
data class VisitorResponse(val visitorData: String)

@Serializable
data class LyricsBody(val context: Context, val videoId: String)

@Serializable
data class LyricsResponse(val lyrics: String? = null)

@Serializable
data class PlayerBody(val context: Context, val videoId: String)

/** Whether a song can be played and, when it can, the streams it is served in. */
@Serializable
data class PlayerResponse(val playabilityStatus: PlayabilityStatus, val streamingData: StreamingData? = null) {
    /**
     * reason defaults to null when the service leaves it out.
     */
    @Serializable
    data class PlayabilityStatus(val status: String, val reason: String? = null)

    @Serializable
    data class StreamingData(val adaptiveFormats: List<Format>)

    /** One stream; [mimeType] carries its codecs, as in `audio/wav; codecs="1"`. */
    @Serializable
    data class Format(
        val itag: Int,
        val url: String,
        val mimeType: String,
        val bitrate: Int,
        val audioSampleRate: Int? = null,
        val contentLength: Long,
        val loudnessDb: Double? = null,
    )
}
