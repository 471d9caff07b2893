package app.db.daos;

import storage.AppDatabase;
import storage.SharedStatement;

/**
 * Deletes every history row whose query exactly equals the bound text.
 */
public final class SearchHistoryDeleteByQueryStatement extends SharedStatement  {

    @Override
    public final String createQuery() {
        return "DELETE FROM search_history WHERE `query` = ?";
    }



    public SearchHistoryDeleteByQueryStatement(AppDatabase database) {
        super(database);
    }
}
