/*
 * Updates a list of song rows through PlaylistDaoImpl's songUpdateAdapter inside one Room
 * transaction and returns Unit.
 */
package app.db.daos;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SongUpdateAllCallable implements Callable {
    public final PlaylistDaoImpl dao;
    public final List items;

    /**
     * Holds the caller's list by reference; it is read when call runs.
     */
    public SongUpdateAllCallable(PlaylistDaoImpl artistDaoImpl, ArrayList arrayList) {
        this.dao = artistDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        PlaylistDaoImpl playlistDao = this.dao;
        RoomDatabase database = playlistDao.database;
        database.beginTransaction();
        try {
            // All updates share the transaction, so an exception partway through rolls back the
            // ones already applied.
            playlistDao.songUpdateAdapter.handleMultiple(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
