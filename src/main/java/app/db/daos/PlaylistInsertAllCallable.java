/*
 * Inserts a list of playlist rows through playlistInsertAdapter in one Room transaction and
 * returns Unit.
 */
package app.db.daos;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaylistInsertAllCallable implements Callable {
    public final PlaylistDaoImpl dao;
    public final List items;

    public PlaylistInsertAllCallable(PlaylistDaoImpl playlistDaoImpl, List list) {
        this.dao = playlistDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        PlaylistDaoImpl playlistDao = this.dao;
        RoomDatabase database = playlistDao.database;
        database.beginTransaction();
        try {
            playlistDao.playlistInsertAdapter.insert(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even when the insert throws, and rolls back rows already written in this batch
            // because success was never marked.
            database.endTransaction();
        }
    }
}
