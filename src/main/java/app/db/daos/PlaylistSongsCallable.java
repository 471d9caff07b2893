/*
 * Runs a prepared playlist-entry query without a transaction and maps each row to a PlaylistSong
 * built from its id, position, playlist id and song id. All four columns are required. The cursor
 * is closed and the statement released once the rows are read, whether or not reading succeeds.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.song.model.PlaylistSong;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaylistSongsCallable implements Callable<List<PlaylistSong>> {
    public final RoomSQLiteQuery statement;
    public final PlaylistDaoImpl dao;

    @Override
    public final List<PlaylistSong> call() {
        RoomDatabase appDatabase = this.dao.database;
        RoomSQLiteQuery localStatement = statement;
        Cursor localCursor = DBUtil.query(appDatabase, localStatement, false, null);
        ArrayList<PlaylistSong> localArrayList;
        String playlistId;
        try {
            // These lookups throw if a column is missing, so the query must select id, playlistId,
            // songId and position.
            int idIx = CursorUtil.getColumnIndexOrThrow(localCursor, "id");
            int playlistIdIx = CursorUtil.getColumnIndexOrThrow(localCursor, "playlistId");
            int songIdIx = CursorUtil.getColumnIndexOrThrow(localCursor, "songId");
            int posIx = CursorUtil.getColumnIndexOrThrow(localCursor, "position");
            localArrayList = new ArrayList<>(localCursor.getCount());
            while (localCursor.moveToNext()) {
                int mId = localCursor.getInt(idIx);
                // songId is reset to null for each row, and playlistId is assigned on both
                // branches, so no value carries over from the previous row.
                String songId = null;
                if (localCursor.isNull(playlistIdIx)) {
                    playlistId = null;
                } else {
                    playlistId = localCursor.getString(playlistIdIx);
                }
                if (!localCursor.isNull(songIdIx)) {
                    songId = localCursor.getString(songIdIx);
                }
                // The constructor takes position second, ahead of the two ids, which is not the
                // order of the column lookups.
                localArrayList.add(new PlaylistSong(mId, localCursor.getInt(posIx), playlistId, songId));
            }
        }
        finally {
            localCursor.close();
            localStatement.release();
        }
        return localArrayList;
    }

    public PlaylistSongsCallable(PlaylistDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
