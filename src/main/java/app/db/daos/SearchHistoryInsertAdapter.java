/*
 * Binds a SearchHistoryItem into an INSERT OR REPLACE on search_history, with the id as parameter
 * 1 and the query text or NULL as parameter 2. nullif(?, 0) stores an id of 0 as NULL, which lets
 * SQLite choose the key when id is the integer primary key. Any other id replaces the row that
 * already has it.
 */
package app.db.daos;

import app.song.model.SearchHistoryItem;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter {

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        SearchHistoryItem item = (SearchHistoryItem) value;
        statement.bindLong(1, item.id);

        String query = item.query;
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`id`,`query`) VALUES (nullif(?, 0),?)";
    }

    public SearchHistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
