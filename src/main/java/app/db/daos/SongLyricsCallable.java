/*
 * Reads at most one lyrics row from a bound query and returns it as a LyricsRequest, or null when
 * the query matches no rows.
 */
package app.db.daos;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import app.song.model.LyricsRequest;

import java.util.concurrent.Callable;

public final class SongLyricsCallable implements Callable {
    public final LyricsDaoImpl dao;
    public final RoomSQLiteQuery query;

    public SongLyricsCallable(LyricsDaoImpl lyricsDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = lyricsDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        // Unlike the list queries here, this single read opens no transaction.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int lyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lyrics");
            LyricsRequest lyricsRequest = null;
            String lyrics = null;
            // Only the first row is used; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                // A null lyrics column leaves lyrics null while id is still set.
                if (!cursor.isNull(lyricsIndex)) {
                    lyrics = cursor.getString(lyricsIndex);
                }
                lyricsRequest = new LyricsRequest(id, lyrics);
            }
            return lyricsRequest;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released on finalization, not after call, so call may run more than once.
        this.query.release();
    }
}
