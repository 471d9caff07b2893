/*
 * Supplies the delete-by-id SQL for a statement Room shares and reuses across deleteById calls.
 */
package app.db.daos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DownloadDeleteQuery extends SharedSQLiteStatement {
    public DownloadDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM download WHERE id = ?";
    }
}
