/*
 * Supplies the SQL that removes every search_history row; as a SharedSQLiteStatement it is
 * compiled once and reused between acquire and release.
 */
package app.db.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM search_history";
    }



    public SearchHistoryDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
