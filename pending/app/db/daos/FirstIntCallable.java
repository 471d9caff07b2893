package app.db.daos;

import android.database.Cursor;

import storage.AppDatabase;
import storage.SqlQuery;
import util.CursorUtils;

import java.util.concurrent.Callable;

/**
 * Returns the first column of the first row, or null when there are no rows or that value is SQL
 * NULL.
 */
public final class FirstIntCallable implements Callable<Integer> {
    public final SqlQuery statement;
    public final ArtistDaoImpl dao;

    @Override
    public final Integer call() {
        AppDatabase appDatabase = this.dao.database;
        SqlQuery localStatement = this.statement;
        Cursor localCursor = CursorUtils.query(appDatabase, localStatement, false);
        try {
            // Checking isNull first keeps a NULL from being read as 0 by getInt.
            Integer result = localCursor.moveToFirst() && !localCursor.isNull(0) ? localCursor.getInt(0) : null;
            Integer localResultCount = result;
            return localResultCount;
        } finally {
            localCursor.close();
            localStatement.release();
        }
    }

    public FirstIntCallable(ArtistDaoImpl dao, SqlQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
