/*
 * Inserts a list of songs through PlaylistDaoImpl's songInsertAdapter inside one Room transaction
 * and returns Unit.
 */
package app.db.daos;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SongInsertAllCallable implements Callable {
    public final PlaylistDaoImpl dao;
    public final List songs;

    /**
     * Stores the caller's list by reference; it is read only when call runs.
     */
    public SongInsertAllCallable(PlaylistDaoImpl artistDaoImpl, ArrayList arrayList) {
        this.dao = artistDaoImpl;
        this.songs = arrayList;
    }

    @Override
    public final Object call() {
        PlaylistDaoImpl playlistDao = this.dao;
        RoomDatabase database = playlistDao.database;
        database.beginTransaction();
        try {
            playlistDao.songInsertAdapter.insert(this.songs);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ends the transaction on every path and commits only if the insert finished.
            database.endTransaction();
        }
    }
}
