package data

import android.content.Context
import app.model.ListItem
import app.model.SuggestionTextItem
import com.bratetra.innertube.YouTube

/** The online catalogue as the view models see it. */
class RemoteRepository(context: Context) {
    /** The catalogue's suggestions for [query], as suggestion rows (source 2: remote); throws on failure. */
    suspend fun getSuggestions(query: String): List<ListItem> =
        YouTube.getSearchSuggestions(query).getOrThrow().map { SuggestionTextItem(it, 2, null, 4) }
}
