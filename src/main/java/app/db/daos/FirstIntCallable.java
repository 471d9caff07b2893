/*
 * Runs a prepared statement without a transaction and returns the first column of the first row as
 * an Integer. The result is null when there are no rows or when that value is NULL. The cursor is
 * closed and the statement released in the finally block, whether the read succeeds or fails.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable<Integer> {
    public final RoomSQLiteQuery statement;
    public final PlaylistDaoImpl dao;

    @Override
    public final Integer call() {
        RoomDatabase appDatabase = this.dao.database;
        RoomSQLiteQuery localStatement = this.statement;
        Cursor localCursor = DBUtil.query(appDatabase, localStatement, false, null);
        try {
            Integer result = localCursor.moveToFirst() && !localCursor.isNull(0) ? localCursor.getInt(0) : null;
            Integer localResultCount = result;
            return localResultCount;
        } finally {
            localCursor.close();
            localStatement.release();
        }
    }

    public FirstIntCallable(PlaylistDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
