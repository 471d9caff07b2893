/*
 * Updates a list of playlist rows through playlistUpdateAdapter inside one Room transaction, so
 * either all the updates are kept or none are.
 */
package app.db.daos;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaylistUpdateAllCallable implements Callable {
    public final PlaylistDaoImpl dao;
    public final List items;

    public PlaylistUpdateAllCallable(PlaylistDaoImpl playlistDaoImpl, ArrayList arrayList) {
        this.dao = playlistDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        PlaylistDaoImpl playlistDao = this.dao;
        RoomDatabase database = playlistDao.database;
        database.beginTransaction();
        try {
            // handleMultiple runs for the whole list; an exception here skips
            // setTransactionSuccessful, and the finally block rolls back.
            playlistDao.playlistUpdateAdapter.handleMultiple(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
