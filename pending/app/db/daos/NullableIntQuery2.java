package app.db.daos;

import android.database.Cursor;

import dbutil.CursorUtils;

import java.util.concurrent.Callable;

import room.SqlQuery;

/**
 * Same as NullableIntQuery: the first row's column 0 as an Integer, null when there are no rows or
 * the value is NULL.
 */
public final class NullableIntQuery2 implements Callable {
    public final SongDaoImpl dao;
    public final SqlQuery statement;

    public NullableIntQuery2(SongDaoImpl dao, SqlQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor query = CursorUtils.query(this.dao.database, this.statement, false);
        try {
            return (query.moveToFirst() && !query.isNull(0)) ? Integer.valueOf(query.getInt(0)) : null;
        } finally {
            query.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // The release waits for finalization so that the statement can be re-run on each
        // invalidation.
        this.statement.release();
    }
}
