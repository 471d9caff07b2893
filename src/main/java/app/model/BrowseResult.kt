package app.model

import app.youtube.model.YouTubeItem
import kotlinx.serialization.Serializable

/** One page of a browse or a search: its items and the token of the next page, if any. */
@Serializable
data class BrowseResult(
    val items: List<YouTubeItem>,
    val continuation: String? = null,
)
