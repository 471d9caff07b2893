/*
 * Inserts a single SongEntity through AlbumDaoImpl's songAlbumInsertAdapter inside a Room
 * transaction and returns the row id as a Long.
 */
package app.db.daos;

import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;

import app.song.model.SongEntity;

public final class SongInsertCallable implements Callable {
    public final AlbumDaoImpl dao;
    public final SongEntity song;

    public SongInsertCallable(AlbumDaoImpl albumDaoImpl, SongEntity songEntity) {
        this.dao = albumDaoImpl;
        this.song = songEntity;
    }

    @Override
    public final Object call() {
        AlbumDaoImpl albumDao = this.dao;
        RoomDatabase database = albumDao.database;
        database.beginTransaction();
        try {
            // Returned only if the insert and setTransactionSuccessful both complete; otherwise
            // the exception propagates after rollback.
            long id = albumDao.songAlbumInsertAdapter.insertAndReturnId(this.song);
            database.setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            database.endTransaction();
        }
    }
}
