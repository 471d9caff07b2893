package app.db.daos;

import android.database.Cursor;

import androidx.activity.o_2;

import app.song.model.PlaylistSong;

import storage.AppDatabase;
import storage.SqlQuery;
import util.CursorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one query and maps every row to a PlaylistSong, then closes the cursor and releases the
 * statement, so each instance can be called only once.
 */
public final class PlaylistSongsCallable implements Callable<List<PlaylistSong>> {
    public final SqlQuery statement;
    public final ArtistDaoImpl dao;

    @Override
    public final List<PlaylistSong> call() {
        AppDatabase appDatabase = this.dao.database;
        SqlQuery localStatement = statement;
        Cursor localCursor = CursorUtils.query(appDatabase, localStatement, false);
        ArrayList<PlaylistSong> localArrayList;
        String playlistId;
        try {
            int idIx = o_2.g(localCursor, "id");
            int playlistIdIx = o_2.g(localCursor, "playlistId");
            int songIdIx = o_2.g(localCursor, "songId");
            int posIx = o_2.g(localCursor, "position");
            // Presizing to the row count avoids regrowth; an empty result yields an empty list,
            // never null.
            localArrayList = new ArrayList<>(localCursor.getCount());
            while (localCursor.moveToNext()) {
                int mId = localCursor.getInt(idIx);
                String songId = null;
                // Null text columns stay null instead of going through getString.
                if (localCursor.isNull(playlistIdIx)) {
                    playlistId = null;
                } else {
                    playlistId = localCursor.getString(playlistIdIx);
                }
                if (!localCursor.isNull(songIdIx)) {
                    songId = localCursor.getString(songIdIx);
                }
                localArrayList.add(new PlaylistSong(mId, localCursor.getInt(posIx), playlistId, songId));
            }
        }
        finally {
            localCursor.close();
            localStatement.release();
        }
        return localArrayList;
    }

    public PlaylistSongsCallable(ArtistDaoImpl dao, SqlQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
