package app.db.daos;

import app.song.model.SongArtist;

import common.ListRow;
import storage.AppDatabase;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Applies the batch adapter to every item in one transaction, making the list all or nothing.
 */
public final class InsertListCallable implements Callable<ListRow> {
    public final ArtistDao_Impl dao;
    public final List<SongArtist> items;


    @Override
    public final ListRow call() {
        ArtistDao_Impl daoImpl = dao;
        AppDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            daoImpl.batchAdapter.applyAll(items);
            // Commits only after every item has been applied.
            database.setTransactionSuccessful();
            return ListRow.INSTANCE;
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
