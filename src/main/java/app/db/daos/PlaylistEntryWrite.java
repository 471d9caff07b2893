/*
 * Applies the dao's update adapter to one LyricsRequest inside its own transaction and returns
 * Kotlin's Unit.INSTANCE as the Callable's result.
 */
package app.db.daos;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import app.song.model.LyricsRequest;

import java.util.concurrent.Callable;

public final class PlaylistEntryWrite implements Callable {
	public PlaylistEntryWrite(LyricsDaoImpl playListDao, LyricsRequest playListEntry) {
		playlistDao = playListDao;
		playlistEntryEntity = playListEntry;
		}
	
    @Override
    public final Object call() {
        LyricsDaoImpl dao = playlistDao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The count that handle returns is dropped. If handle throws, the success mark is
            // skipped and endTransaction rolls the write back.
            dao.updateAdapter.handle(playlistEntryEntity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }

    public final LyricsDaoImpl playlistDao;
	
    public final LyricsRequest playlistEntryEntity;
}
