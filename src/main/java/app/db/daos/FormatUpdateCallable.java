/*
 * Runs the update adapter on one format inside a transaction and returns Unit once the change is
 * committed.
 */
package app.db.daos;

import app.song.model.FormatEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class FormatUpdateCallable implements Callable {
    public final FormatDaoImpl dao;
    /**
     * The entity whose row is rewritten.
     */
    public final FormatEntity format;

    public FormatUpdateCallable(FormatDaoImpl formatDaoImpl, FormatEntity formatEntity) {
        this.dao = formatDaoImpl;
        this.format = formatEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FormatDaoImpl formatDaoImpl = this.dao;
        RoomDatabase database = formatDaoImpl.database;
        database.beginTransaction();
        // A failure inside handle leaves the transaction unmarked, so endTransaction rolls it
        // back.
        try {
            // The affected-row count is dropped; an id matching nothing still finishes normally.
            formatDaoImpl.updateAdapter.handle(this.format);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
