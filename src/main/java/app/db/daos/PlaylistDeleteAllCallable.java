/*
 * Deletes a list of playlist rows through PlaylistDaoImpl's playlistDeleteAdapter as one Callable
 * unit of work.
 */
package app.db.daos;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Passes the list to playlistDeleteAdapter.handleMultiple in one transaction, so a failure applies none of it.
 */
public final class PlaylistDeleteAllCallable implements Callable {
    public final PlaylistDaoImpl dao;
    public final List items;

    /**
     * Keeps a reference to the caller's list, so changes made to it before call runs change what
     * gets deleted.
     */
    public PlaylistDeleteAllCallable(PlaylistDaoImpl playlistDaoImpl, ArrayList arrayList) {
        this.dao = playlistDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        PlaylistDaoImpl playlistDao = this.dao;
        RoomDatabase database = playlistDao.database;
        database.beginTransaction();
        try {
            playlistDao.playlistDeleteAdapter.handleMultiple(this.items);
            database.setTransactionSuccessful();
            // Returns Unit.INSTANCE because the work has no result value.
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
