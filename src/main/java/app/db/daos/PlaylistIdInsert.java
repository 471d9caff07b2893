/*
 * Inserts one LyricsRequest through the dao's insert adapter inside a transaction and returns the
 * new row id boxed as a Long.
 */
package app.db.daos;

import androidx.room.RoomDatabase;
import app.song.model.LyricsRequest;

import java.util.concurrent.Callable;

public final class PlaylistIdInsert implements Callable {
	public PlaylistIdInsert(LyricsDaoImpl playlistsDao, LyricsRequest playlist) {
        playlistDao = playlistsDao;
		playlistEntity = playlist;
    }

    @Override
    public final Object call() {
        LyricsDaoImpl dao = this.playlistDao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The id is held in a local until the transaction is marked successful. An insert that
            // throws commits nothing and returns nothing.
            Object result = Long.valueOf(dao.insertAdapter.insertAndReturnId(playlistEntity));
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public final LyricsDaoImpl playlistDao;
	
	public final LyricsRequest playlistEntity;
}
