package app.db.daos;

import android.database.Cursor;

import dbutil.CursorUtils;

import java.util.concurrent.Callable;

import room.SqlQuery;

/**
 * Reads column 0 of the first row as an Integer. An empty result and a SQL NULL both give null, so
 * callers cannot tell "no row" from "NULL value".
 */
public final class NullableIntQuery implements Callable {
    public final SongDaoImpl dao;
    public final SqlQuery statement;

    public NullableIntQuery(SongDaoImpl dao, SqlQuery statement) {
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
        // The statement is released only when this object is collected, because an observed query
        // may run many times.
        this.statement.release();
    }
}
