/*
 * Adds a paging loop for the browse client and a list-prepend helper.
 */
package ads

import com.bratetra.innertube.models.BrowseEndpoint
import com.bratetra.innertube.YouTube as BrowseClient
import app.model.BrowseResult
import app.model.ListItem

suspend fun BrowseClient.browseAll(endpoint: BrowseEndpoint): Result<List<ListItem>> = runCatching {
    val tracks: MutableList<ListItem> = mutableListOf()

    var browseResult: BrowseResult? = null
    do {
        // The first pass calls browse, and each later pass follows the previous continuation; the
        // loop repeats only on a non-empty continuation. Any failed page ends the call as a
        // failure, dropping the pages already gathered.
        browseResult = if (browseResult == null) browse(endpoint).getOrThrow() else browseContinuation(browseResult.continuation!!).getOrThrow()
        tracks.addAll(browseResult.items)
    } while (!browseResult.continuation.isNullOrEmpty())

    tracks
}

fun prependItem(item: ListItem?, list: List<ListItem>): List<ListItem> {
    // A null item returns list itself; otherwise a new list with item first.
    return item?.let { listOf(it) + list } ?: list
}
