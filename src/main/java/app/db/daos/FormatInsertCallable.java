/*
 * Inserts one format through the insert adapter within a transaction and returns the row id as a
 * Long.
 */
package app.db.daos;

import app.song.model.FormatEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

public final class FormatInsertCallable implements Callable {
    public final FormatDaoImpl dao;
    /**
     * The entity inserted each time call runs.
     */
    public final FormatEntity format;

    public FormatInsertCallable(FormatDaoImpl formatDaoImpl, FormatEntity formatEntity) {
        this.dao = formatDaoImpl;
        this.format = formatEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FormatDaoImpl formatDaoImpl = this.dao;
        RoomDatabase database = formatDaoImpl.database;
        database.beginTransaction();
        try {
            // Because the adapter uses INSERT OR IGNORE, a row skipped for conflicting with an
            // existing one yields -1 instead of a new id.
            long insertAndReturnId = formatDaoImpl.insertAdapter.insertAndReturnId(this.format);
            // Skipped if insertAndReturnId throws, so endTransaction then rolls back.
            database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            database.endTransaction();
        }
    }
}
