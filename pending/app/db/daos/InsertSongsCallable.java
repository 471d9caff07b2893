package app.db.daos;

import app.song.model.SongEntry;

import common.ListRow;
import storage.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts all songs in a single transaction, so a failure part way through keeps none of them.
 */
public final class InsertSongsCallable implements Callable<ListRow> {
    public final ArtistDao_Impl dao;
    public final List<SongEntry> songs;


    @Override
    public final ListRow call() {
        ArtistDao_Impl daoImpl = dao;
        AppDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            daoImpl.songInsertAdapter.insertAll(songs);
            // Reached only if every insert succeeded; otherwise everything is rolled back.
            database.setTransactionSuccessful();
            return ListRow.INSTANCE;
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
