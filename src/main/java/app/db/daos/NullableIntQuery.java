/*
 * Reads the first column of the first row of the bound statement as a nullable Integer. It serves
 * as a Callable for the SongDao2Impl database, and the statement is released only when this object
 * is finalized.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class NullableIntQuery implements Callable {
    public final SongDao2Impl dao;
    /**
     * Kept until finalization so repeated runs can reuse it.
     */
    public final RoomSQLiteQuery statement;

    public NullableIntQuery(SongDao2Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // A single read, so no transaction is opened.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Yields null for an empty cursor and for a NULL cell, such as an aggregate over no
            // rows; otherwise the value is boxed, so 7 becomes Integer 7.
            return (query.moveToFirst() && !query.isNull(0)) ? Integer.valueOf(query.getInt(0)) : null;
        } finally {
            query.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Releasing here instead of after call lets the same statement run again.
        this.statement.release();
    }
}
