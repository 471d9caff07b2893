package com.bratetra.kugou.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The lyrics service's three answers. Each field has a default, so that a field the service leaves
// out does not fail the whole answer.

/** A song search: the songs matching a keyword, each with its duration (seconds) and hash. */
@Serializable
data class SearchSongResponse(
    val status: Int = 0,
    val errcode: Int = 0,
    val error: String = "",
    val data: Data = Data(),
) {
    /**
     * Song durations here are in seconds, while candidate durations are in milliseconds; the
     * client scales seconds by 1000 before comparing.
     */
    @Serializable
    data class Data(val info: List<Info> = emptyList()) {
        @Serializable
        data class Info(val duration: Int = 0, val hash: String = "")
    }
}

/** A lyrics search: the lyric candidates for a song, each with its duration (milliseconds). */
@Serializable
data class SearchLyricsResponse(
    val status: Int = 0,
    val info: String = "",
    val errcode: Int = 0,
    val errmsg: String = "",
    val expire: Int = 0,
    val candidates: List<Candidate> = emptyList(),
) {
    @Serializable
    data class Candidate(
        val id: Long = 0,
        @SerialName("product_from") val productFrom: String = "",
        val duration: Long = 0,
        val accesskey: String = "",
    )
}

/** A lyrics download: the lyric text, Base64-encoded. */
@Serializable
data class DownloadLyricsResponse(val content: String = "")
