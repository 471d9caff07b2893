package app.db.daos;

import app.song.model.SearchHistoryItem;

import async.SuspendCallback;
import common.ListRow;

import java.util.List;

/**
 * Search history access; every method is asynchronous and completes through the supplied callback.
 */
public interface SearchHistoryDao {
    Object deleteAll(SuspendCallback<? super ListRow> continuation);

    Object deleteByQuery(String query, SuspendCallback<? super ListRow> continuation);

    Object getAll(SuspendCallback<? super List<SearchHistoryItem>> continuation);

    Object insert(SearchHistoryItem item, SuspendCallback<? super ListRow> continuation);

    Object searchByQuery(String query, SuspendCallback<? super List<SearchHistoryItem>> continuation);
}
