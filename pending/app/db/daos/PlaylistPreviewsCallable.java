package app.db.daos;

import android.database.Cursor;

import androidx.activity.o_2;

import app.song.model.ArtistListItem;
import app.song.model.SongArtist;

import converters.DateConverter;

import j$.time.LocalDateTime;

import storage.AppDatabase;
import storage.SqlQuery;
import util.CursorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps artist rows plus a song count to list items inside a transaction, so all rows come from one
 * consistent read.
 */
public final class PlaylistPreviewsCallable implements Callable<List<ArtistListItem>> {
    public final ArtistDao_Impl dao;
    public final SqlQuery query;


    @Override
    public final List<ArtistListItem> call() {
        ArtistDao_Impl artistDao = this.dao;

        AppDatabase appDatabase = artistDao.database;
        DateConverter dateConverter = artistDao.dateConverter;
        // The transaction only groups the read; it commits only once every row has been mapped.
        appDatabase.beginTransaction();
        ArrayList<ArtistListItem> localArrayList;
        try {
            SqlQuery localStatement = this.query;
            Cursor localCursor = CursorUtils.query(appDatabase, localStatement, false);
            try {
                int idIx = o_2.g(localCursor, "id");
                int nameIx = o_2.g(localCursor, "name");
                int thumbIx = o_2.g(localCursor, "thumbnailUrl");
                int bannerIx = o_2.g(localCursor, "bannerUrl");
                int descIx = o_2.g(localCursor, "description");
                int createIx = o_2.g(localCursor, "createDate");
                int lastIx = o_2.g(localCursor, "lastUpdateTime");
                int countIx = o_2.g(localCursor, "songCount");
                localArrayList = new ArrayList<>(localCursor.getCount());
                while (localCursor.moveToNext()) {
                    // songCount is read without a null check, so a NULL count becomes 0.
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

                    // Date columns are read with getLong, so a NULL timestamp reaches the
                    // converter as 0 rather than null.
                    LocalDateTime createDate = dateConverter.fromTimestamp(localCursor.getLong(createIx));
                    LocalDateTime lastUpdate = dateConverter.fromTimestamp(localCursor.getLong(lastIx));

                    SongArtist artist = new SongArtist(id, name, thumb, banner, desc, createDate, lastUpdate);

                    ArtistListItem item = new ArtistListItem(artist, songCount);
                    localArrayList.add(item);
                }
                // Marked successful only after the loop, so a mapping failure rolls back and
                // rethrows.
                appDatabase.setTransactionSuccessful();
            } finally {
                localCursor.close();
            }
        } finally {
            appDatabase.endTransaction();
        }
        return localArrayList;
    }

    // The query is released only once this callable is garbage collected.
    @Override
    public final void finalize() {
        // Because release waits for finalization, the same query stays bound and reusable across
        // repeated calls.
        this.query.release();
    }

    public PlaylistPreviewsCallable(ArtistDao_Impl dao, SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
