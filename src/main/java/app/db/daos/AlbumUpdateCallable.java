/*
 * Applies the DAO's update adapter to a single album inside a transaction, returning Unit once the
 * change is committed.
 */
package app.db.daos;

import app.song.model.AlbumEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

public final class AlbumUpdateCallable implements Callable {
    /**
     * The album whose stored row is rewritten each time call runs.
     */
    public final AlbumEntity album;
    public final AlbumDaoImpl dao;

    public AlbumUpdateCallable(AlbumDaoImpl albumDaoImpl, AlbumEntity albumEntity) {
        this.dao = albumDaoImpl;
        this.album = albumEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AlbumDaoImpl albumDaoImpl = this.dao;
        RoomDatabase database = albumDaoImpl.database;
        // The transaction wraps handle so that a thrown error leaves the database unchanged, since
        // endTransaction then rolls back.
        database.beginTransaction();
        try {
            // The count of affected rows from handle is discarded; zero matches is not reported.
            albumDaoImpl.updateAdapter.handle(this.album);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
