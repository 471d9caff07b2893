/*
 * Supplies the SQL that deletes the search_history rows whose query exactly equals the single
 * bound parameter; acquire and release let one compiled statement be reused.
 */
package app.db.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteByQueryStatement extends SharedSQLiteStatement  {

    @Override
    public final String createQuery() {
        return "DELETE FROM search_history WHERE `query` = ?";
    }



    public SearchHistoryDeleteByQueryStatement(RoomDatabase database) {
        super(database);
    }
}
