package app.db.daos;

import app.song.model.LyricsRequest;

import java.util.concurrent.Callable;

/**
 * Writes one entity in a transaction and returns a constant result instead of a row id.
 */
public final class PlaylistEntryWrite implements Callable {
	public PlaylistEntryWrite(LyricsDaoImpl playListDao, LyricsRequest playListEntry) {
		playlistDao = playListDao;
		playlistEntryEntity = playListEntry;
		}
	
    @Override
    public final Object call() {
        LyricsDaoImpl dao = playlistDao;
        v1.v_2 database = dao.database;
        v1.v_2 __db = database;
        // If the write throws, the commit mark is skipped and the transaction ends in the finally
        // without committing.
        __db.c();
        try {
            dao.playlistEntryInsert.e(playlistEntryEntity);
            __db.q();
            return pf.t_2.a;
        } finally {
            __db.m();
        }
    }

    public final LyricsDaoImpl playlistDao;
	
    public final LyricsRequest playlistEntryEntity;
}
