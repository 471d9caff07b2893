/*
 * Runs a prepared query inside a transaction and maps each row to an ArtistListItem made of a
 * SongArtist and its song count. The two timestamp columns are converted with the dao's date
 * converter, and every column is required. The list is filled while the cursor is open; then the
 * cursor is closed and the transaction ends, and only after that is the list returned. call does
 * not release the query, so the same instance can run it more than once.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.song.model.ArtistListItem;
import app.song.model.SongArtist;

import app.db.converters.DateConverter;

import java.time.LocalDateTime;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlaylistPreviewsCallable implements Callable<List<ArtistListItem>> {
    public final ArtistDao_Impl dao;
    public final RoomSQLiteQuery query;


    @Override
    public final List<ArtistListItem> call() {
        ArtistDao_Impl artistDao = this.dao;

        RoomDatabase appDatabase = artistDao.database;
        DateConverter dateConverter = artistDao.dateConverter;
        appDatabase.beginTransaction();
        ArrayList<ArtistListItem> localArrayList;
        try {
            RoomSQLiteQuery localStatement = this.query;
            Cursor localCursor = DBUtil.query(appDatabase, localStatement, false, null);
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing.
                // A query that lacks bannerUrl, for example, fails before any row is read instead
                // of yielding nulls.
                int idIx = CursorUtil.getColumnIndexOrThrow(localCursor, "id");
                int nameIx = CursorUtil.getColumnIndexOrThrow(localCursor, "name");
                int thumbIx = CursorUtil.getColumnIndexOrThrow(localCursor, "thumbnailUrl");
                int bannerIx = CursorUtil.getColumnIndexOrThrow(localCursor, "bannerUrl");
                int descIx = CursorUtil.getColumnIndexOrThrow(localCursor, "description");
                int createIx = CursorUtil.getColumnIndexOrThrow(localCursor, "createDate");
                int lastIx = CursorUtil.getColumnIndexOrThrow(localCursor, "lastUpdateTime");
                int countIx = CursorUtil.getColumnIndexOrThrow(localCursor, "songCount");
                localArrayList = new ArrayList<>(localCursor.getCount());
                while (localCursor.moveToNext()) {
                    int songCount = localCursor.getInt(countIx);
                    String id = localCursor.isNull(idIx)
                            ? null : localCursor.getString(idIx);
                    String name = localCursor.isNull(nameIx)
                            ? null : localCursor.getString(nameIx);
                    String thumb = localCursor.isNull(thumbIx)
                            ? null : localCursor.getString(thumbIx);
                    String banner = localCursor.isNull(bannerIx)
                            ? null : localCursor.getString(bannerIx);
                    String desc = localCursor.isNull(descIx)
                            ? null : localCursor.getString(descIx);

                    // Both dates are converted without a presence check, because the lookups above
                    // already guarantee that the columns exist.
                    LocalDateTime createDate = dateConverter.fromTimestamp(localCursor.getLong(createIx));
                    LocalDateTime lastUpdate = dateConverter.fromTimestamp(localCursor.getLong(lastIx));

                    SongArtist artist = new SongArtist(id, name, thumb, banner, desc, createDate, lastUpdate);

                    ArtistListItem item = new ArtistListItem(artist, songCount);
                    localArrayList.add(item);
                }
                appDatabase.setTransactionSuccessful();
            } finally {
                localCursor.close();
            }
        } finally {
            appDatabase.endTransaction();
        }
        // Reached only when the read finished without throwing, so localArrayList has been
        // assigned by this point.
        return localArrayList;
    }

    // The query is released only once this callable is garbage collected.
    @Override
    public final void finalize() {
        this.query.release();
    }

    public PlaylistPreviewsCallable(ArtistDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
