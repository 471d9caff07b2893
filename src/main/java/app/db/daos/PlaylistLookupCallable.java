/*
 * Inserts a list of rows through AlbumDaoImpl's albumArtistInsertAdapter in one Room transaction
 * and returns their row ids.
 */
package app.db.daos;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaylistLookupCallable implements Callable {
    public final AlbumDaoImpl dao;
    public final List items;

    public PlaylistLookupCallable(AlbumDaoImpl albumDaoImpl, ArrayList arrayList) {
        this.dao = albumDaoImpl;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        AlbumDaoImpl albumDao = this.dao;
        RoomDatabase database = albumDao.database;
        database.beginTransaction();
        try {
            // The ids come back as a List of Long and are returned only after the transaction is
            // marked successful.
            java.util.List<Long> result = albumDao.albumArtistInsertAdapter.insertAndReturnIdsList(this.items);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
