/*
 * Writes a list of SongArtist rows by handing the whole list to the dao's
 * artistUpdateAdapter.handleMultiple inside one transaction. If the call throws, the transaction
 * ends without being marked successful. It returns Unit.INSTANCE so that Kotlin callers receive a
 * value.
 */
package app.db.daos;

import app.song.model.SongArtist;

import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable<Unit> {
    public final ArtistDao_Impl dao;
    public final List<SongArtist> items;


    @Override
    public final Unit call() {
        ArtistDao_Impl daoImpl = dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            daoImpl.artistUpdateAdapter.handleMultiple(items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            database.endTransaction();
        }
    }

    public InsertListCallable(ArtistDao_Impl dao, List<SongArtist> items) {
        this.dao = dao;
        this.items = items;
    }
}
