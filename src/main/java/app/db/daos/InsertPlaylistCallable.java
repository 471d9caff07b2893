/*
 * Inserts one SongArtist through the dao's artistInsertAdapter inside a transaction and returns
 * the row id from insertAndReturnId, boxed as a Long. If the insert throws, the transaction ends
 * without being marked successful and no id is returned.
 */
package app.db.daos;

import app.song.model.SongArtist;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class InsertPlaylistCallable implements Callable<Long> {
    public final ArtistDao_Impl dao;
    public final SongArtist playlist;

    @Override
    public final Long call() {
        ArtistDao_Impl daoImpl = this.dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            long id = daoImpl.artistInsertAdapter.insertAndReturnId(this.playlist);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    public InsertPlaylistCallable(ArtistDao_Impl dao, SongArtist playlist) {
        this.dao = dao;
        this.playlist = playlist;
    }
}
