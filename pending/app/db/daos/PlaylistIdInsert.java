package app.db.daos;

import app.song.model.LyricsRequest;

import java.util.concurrent.Callable;

/**
 * Inserts one entity in a transaction and returns the row id from the insert helper as a Long.
 */
public final class PlaylistIdInsert implements Callable {
	public PlaylistIdInsert(LyricsDaoImpl playlistsDao, LyricsRequest playlist) {
        playlistDao = playlistsDao;
		playlistEntity = playlist;
    }

    @Override
    public final Object call() {
        LyricsDaoImpl dao = this.playlistDao;
        v1.v_2 database = this.playlistDao.database;
        v1.v_2 __db = database;
        // If the insert throws, the commit mark is skipped and the finally ends the transaction
        // without committing it.
        __db.c();
        try {
            Object result = Long.valueOf(dao.playlistInsert.i(playlistEntity));
            __db.q();
            return result;
        } finally {
            __db.m();
        }
    }

    public final LyricsDaoImpl playlistDao;
	
	public final LyricsRequest playlistEntity;
}
