/*
 * Declares the search history operations in Kotlin suspend form: each method takes a Continuation
 * and returns Object, which is either the result or a suspension marker.
 */
package app.db.daos;

import app.song.model.SearchHistoryItem;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

public interface SearchHistoryDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteByQuery(String query, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<SearchHistoryItem>> continuation);

    Object insert(SearchHistoryItem item, Continuation<? super Unit> continuation);

    Object searchByQuery(String query, Continuation<? super List<SearchHistoryItem>> continuation);
}
