/*
 * Inserts one album through the DAO's ignoreInsertAdapter inside a Room transaction and returns
 * the row id boxed as a Long.
 */
package app.db.daos;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

import app.song.model.AlbumEntity;

public final class AlbumInsertCallable2 implements Callable {
    public final AlbumDaoImpl dao;
    public final AlbumEntity album;

    public AlbumInsertCallable2(AlbumDaoImpl albumDaoImpl, AlbumEntity albumEntity) {
        this.dao = albumDaoImpl;
        this.album = albumEntity;
    }

    @Override
    public final Object call() {
        AlbumDaoImpl albumDao = this.dao;
        RoomDatabase database = albumDao.database;
        database.beginTransaction();
        try {
            long id = albumDao.ignoreInsertAdapter.insertAndReturnId(this.album);
            database.setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            // Runs whether or not the insert threw; if setTransactionSuccessful was never reached,
            // the transaction rolls back and the exception propagates.
            database.endTransaction();
        }
    }
}
