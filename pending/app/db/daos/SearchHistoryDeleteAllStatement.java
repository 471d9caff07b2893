package app.db.daos;

import storage.AppDatabase;
import storage.SharedStatement;

/**
 * Clears the whole search history table.
 */
public final class SearchHistoryDeleteAllStatement extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM search_history";
    }



    public SearchHistoryDeleteAllStatement(AppDatabase database) {
        super(database);
    }
}
