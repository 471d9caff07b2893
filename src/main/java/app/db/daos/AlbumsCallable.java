/*
 * Runs a raw artist query in a single transaction and maps each row to an ArtistListItem holding a
 * SongArtist and its song count. The dao provides both the database and the date converter used
 * for the two timestamp columns. Rows are read in one pass in cursor order. The transaction is
 * marked successful once all rows are built, and the cursor is closed before the transaction ends.
 */
package app.db.daos;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import app.song.model.ArtistListItem;
import app.song.model.SongArtist;

import app.db.converters.DateConverter;

import java.time.LocalDateTime;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlbumsCallable implements Callable<List<ArtistListItem>> {
    public final ArtistDao_Impl dao;
    public final SupportSQLiteQuery query;


    @Override
    public final List<ArtistListItem> call() {
        ArtistDao_Impl artistDao = this.dao;
        RoomDatabase appDatabase = artistDao.database;
        DateConverter dateConverter = artistDao.dateConverter;
        appDatabase.beginTransaction();
        try {
            SupportSQLiteQuery localStatement = this.query;
            Cursor localCursor = DBUtil.query(appDatabase, localStatement, false, null);
            try {
                // Columns are found by name with getColumnIndex, which gives -1 when the query did
                // not select them. Each read below turns -1 into a default (0 for songCount, null
                // for the text fields and dates), so a query selecting only id and name still
                // works.
                int songCountIx = CursorUtil.getColumnIndex(localCursor, "songCount");
                int idIx = CursorUtil.getColumnIndex(localCursor, "id");
                int nameIx = CursorUtil.getColumnIndex(localCursor, "name");
                int thumbIx = CursorUtil.getColumnIndex(localCursor, "thumbnailUrl");
                int bannerIx = CursorUtil.getColumnIndex(localCursor, "bannerUrl");
                int descIx = CursorUtil.getColumnIndex(localCursor, "description");
                int createIx = CursorUtil.getColumnIndex(localCursor, "createDate");
                int lastIx = CursorUtil.getColumnIndex(localCursor, "lastUpdateTime");
                // Sized from getCount so the list does not grow while rows are added; an empty
                // result gives an empty list, not null.
                ArrayList<ArtistListItem> localArrayList = new ArrayList<>(localCursor.getCount());
                while (localCursor.moveToNext()) {
                    int songCount = (songCountIx == -1) ? 0 : localCursor.getInt(songCountIx);
                    String id = (idIx == -1 || localCursor.isNull(idIx)) ? null : localCursor.getString(idIx);
                    String name = (nameIx == -1 || localCursor.isNull(nameIx)) ? null : localCursor.getString(nameIx);
                    String thumb = (thumbIx == -1 || localCursor.isNull(thumbIx)) ? null : localCursor.getString(thumbIx);
                    String banner = (bannerIx == -1 || localCursor.isNull(bannerIx)) ? null : localCursor.getString(bannerIx);
                    String desc = (descIx == -1 || localCursor.isNull(descIx)) ? null : localCursor.getString(descIx);
                    LocalDateTime createDate = null;
                    // Timestamps are converted only when their column is present; an absent column
                    // leaves the date null instead of reading index -1.
                    if (createIx != -1) {
                        createDate = dateConverter.fromTimestamp(localCursor.getLong(createIx));
                    }

                    LocalDateTime lastUpdateTime = null;
                    if (lastIx != -1) {
                        lastUpdateTime = dateConverter.fromTimestamp(localCursor.getLong(lastIx));
                    }

                    SongArtist artist = new SongArtist(
                            id, name, thumb, banner, desc,
                            createDate, lastUpdateTime
                    );
                    localArrayList.add(new ArtistListItem(artist, songCount));
                }
                // Skipped if any row throws, in which case endTransaction ends the transaction
                // without it being marked successful.
                appDatabase.setTransactionSuccessful();
                return localArrayList;
            } finally {
                localCursor.close();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }

    public AlbumsCallable(ArtistDao_Impl dao, SimpleSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
