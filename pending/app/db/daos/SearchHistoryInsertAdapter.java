package app.db.daos;

import app.song.model.SearchHistoryItem;

import sql.SqlStatement;
import storage.AppDatabase;
import storage.InsertAdapter;

/**
 * Binds a SearchHistoryItem into the insert below: id at position 1, query at 2.
 */
public final class SearchHistoryInsertAdapter extends InsertAdapter {

    @Override
    public final void bind(SqlStatement statement, Object value) {
        SearchHistoryItem item = (SearchHistoryItem) value;
        // An id of 0 becomes NULL through nullif, letting SQLite assign a new row id.
        statement.bindLong(1, item.id);

        String query = item.query;
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(query, 2);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites a row that already has the same id instead of failing.
        return "INSERT OR REPLACE INTO `search_history` (`id`,`query`) VALUES (nullif(?, 0),?)";
    }

    public SearchHistoryInsertAdapter(AppDatabase database) {
        super(database, 1);
    }
}
