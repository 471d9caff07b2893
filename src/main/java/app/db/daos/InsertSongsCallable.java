/*
 * Inserts a whole list of SongEntry rows with a single songInsertAdapter.insert call inside one
 * transaction. If any insert throws, the transaction ends without being marked successful. It
 * returns Unit.INSTANCE so that Kotlin callers receive a value.
 */
package app.db.daos;

import app.song.model.SongEntry;

import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertSongsCallable implements Callable<Unit> {
    public final ArtistDao_Impl dao;
    public final List<SongEntry> songs;


    @Override
    public final Unit call() {
        ArtistDao_Impl daoImpl = dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            daoImpl.songInsertAdapter.insert(songs);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            database.endTransaction();
        }
    }

    public InsertSongsCallable(ArtistDao_Impl dao, List<SongEntry> songs) {
        this.dao = dao;
        this.songs = songs;
    }
}
