/*
 * Writes one album through the DAO's insert adapter's upsert inside a transaction, and returns
 * Unit so a coroutine wrapper can await it.
 */
package app.db.daos;

import app.song.model.AlbumEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class AlbumInsertCallable implements Callable {
    /**
     * Captured at construction; every call writes this same instance.
     */
    public final AlbumEntity album;
    public final AlbumDaoImpl dao;

    public AlbumInsertCallable(AlbumDaoImpl albumDaoImpl, AlbumEntity albumEntity) {
        this.dao = albumDaoImpl;
        this.album = albumEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AlbumDaoImpl albumDaoImpl = this.dao;
        RoomDatabase database = albumDaoImpl.database;
        // The write is committed only if upsert returns normally; an exception skips
        // setTransactionSuccessful, so endTransaction rolls it back.
        database.beginTransaction();
        try {
            albumDaoImpl.insertAdapter.upsert(this.album);
            database.setTransactionSuccessful();
            // Unit is returned because the caller needs completion only, not a row id.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
