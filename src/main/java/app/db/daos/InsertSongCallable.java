/*
 * Inserts one SongEntry with the dao's songInsertAdapter inside a transaction and returns the row
 * id from insertAndReturnId as a Long. A failing insert ends the transaction without it being
 * marked successful.
 */
package app.db.daos;

import app.song.model.SongEntry;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class InsertSongCallable implements Callable<Long> {
    public final ArtistDao_Impl dao;
    public final SongEntry song;


    @Override
    public final Long call() {
        ArtistDao_Impl daoImpl = dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            long id = daoImpl.songInsertAdapter.insertAndReturnId(song);
            database.setTransactionSuccessful();
            return id;
        }
        finally {
            database.endTransaction();
        }
    }

    public InsertSongCallable(ArtistDao_Impl dao, SongEntry song) {
        this.dao = dao;
        this.song = song;
    }
}
