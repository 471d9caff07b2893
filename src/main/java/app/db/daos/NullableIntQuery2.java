/*
 * Returns the first column of the first row as an Integer, or null when there is no row or the
 * value is SQL NULL. It runs as a Callable against SongDao2Impl's database and holds its statement
 * until finalization.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class NullableIntQuery2 implements Callable {
    public final SongDao2Impl dao;
    /**
     * The bound statement; it lives as long as this Callable.
     */
    public final RoomSQLiteQuery statement;

    public NullableIntQuery2(SongDao2Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Plain read on the DAO's database, with no transaction around it.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Only column 0 of row one is read; for example, one row holding NULL returns null,
            // while a row holding 3 returns Integer 3.
            return (query.moveToFirst() && !query.isNull(0)) ? Integer.valueOf(query.getInt(0)) : null;
        } finally {
            query.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // The statement is released at garbage collection, since call may be invoked more than
        // once.
        this.statement.release();
    }
}
