package app.music.songflows

import app.model.SuggestionTextItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model.ListItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An empty or null query shows only the history. Otherwise local matches come first, followed by
 * remote suggestions whose titles are not already among the local ones.
 */
suspend fun fetchSuggestions(query: String?, viewModel: HomeViewModel) {
    // Without a query only the local history is shown
    if (query.isNullOrEmpty()) {
        val localHistory = withContext(Dispatchers.IO) {
            viewModel.localRepository.getHistory()
        }
        viewModel.items.postValue(
            localHistory.map { item ->
                SuggestionTextItem(item.query, 1, null, 4)
            }
        )
        return
    }

    val localSuggestions = withContext(Dispatchers.IO) {
        viewModel.localRepository.getSuggestionsFor(query)
    }

    val history = localSuggestions.map { item ->
        SuggestionTextItem(item.query, 1, null, 4)
    }

    // A failed remote lookup leaves only the local matches
    val suggestions = try {
        val remoteSuggestions = withContext(Dispatchers.IO) {
            viewModel.repository.getSuggestions(query)
        }

        // Only text suggestions are checked for duplicate titles, so other suggestion kinds are
        // always kept.
        remoteSuggestions.filterNot { suggestion ->
            suggestion is SuggestionTextItem && history.any { it.query == suggestion.query }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.printStackTrace()
        emptyList()
    }

    viewModel.items.postValue(history + suggestions)
}

/** What the suggestion screen shows: history and local matches, then remote suggestions. */
val HomeViewModel.suggestions: LiveData<List<ListItem>>
    get() = items

/** Fetches the suggestions for [query] in the view model's scope. */
fun HomeViewModel.fetchSuggestions(query: String?) {
    viewModelScope.launch { fetchSuggestions(query, this@fetchSuggestions) }
}
