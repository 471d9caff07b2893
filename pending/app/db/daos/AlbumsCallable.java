package app.db.daos;

import android.database.Cursor;

import app.song.model.ArtistListItem;
import app.song.model.SongArtist;

import converters.DateConverter;

import j$.time.LocalDateTime;

import sql.SongQueryStatement;
import sql.SongQueryStatementAlt;
import storage.AppDatabase;
import util.CursorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Like the artist previews, but every column is optional: a missing one gives null, or 0 for
 * songCount.
 */
public final class AlbumsCallable implements Callable<List<ArtistListItem>> {
    public final ArtistDao_Impl dao;
    public final SongQueryStatement query;


    @Override
    public final List<ArtistListItem> call() {
        ArtistDao_Impl artistDao = this.dao;
        AppDatabase appDatabase = artistDao.database;
        DateConverter dateConverter = artistDao.dateConverter;
        // A transaction keeps all rows from one consistent snapshot.
        appDatabase.beginTransaction();
        try {
            SongQueryStatement localStatement = this.query;
            Cursor localCursor = CursorUtils.query(appDatabase, localStatement, false);
            try {
                int songCountIx = androidx.activity.o_2.f(localCursor, "songCount");
                int idIx = androidx.activity.o_2.f(localCursor, "id");
                int nameIx = androidx.activity.o_2.f(localCursor, "name");
                int thumbIx = androidx.activity.o_2.f(localCursor, "thumbnailUrl");
                int bannerIx = androidx.activity.o_2.f(localCursor, "bannerUrl");
                int descIx = androidx.activity.o_2.f(localCursor, "description");
                int createIx = androidx.activity.o_2.f(localCursor, "createDate");
                int lastIx = androidx.activity.o_2.f(localCursor, "lastUpdateTime");
                ArrayList<ArtistListItem> localArrayList = new ArrayList<>(localCursor.getCount());
                while (localCursor.moveToNext()) {
                    // An index of -1 means the query did not return that column.
                    int songCount = (songCountIx == -1) ? 0 : localCursor.getInt(songCountIx);
                    String id = (idIx == -1 || localCursor.isNull(idIx)) ? null : localCursor.getString(idIx);
                    String name = (nameIx == -1 || localCursor.isNull(nameIx)) ? null : localCursor.getString(nameIx);
                    String thumb = (thumbIx == -1 || localCursor.isNull(thumbIx)) ? null : localCursor.getString(thumbIx);
                    String banner = (bannerIx == -1 || localCursor.isNull(bannerIx)) ? null : localCursor.getString(bannerIx);
                    String desc = (descIx == -1 || localCursor.isNull(descIx)) ? null : localCursor.getString(descIx);
                    LocalDateTime createDate = null;
                    // A missing date column gives null; a present NULL is read as 0 by getLong.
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
                // Only reached after every row is mapped, so a failure rolls back and propagates.
                appDatabase.setTransactionSuccessful();
                return localArrayList;
            } finally {
                localCursor.close();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }

    public AlbumsCallable(ArtistDao_Impl dao, SongQueryStatementAlt query) {
        this.dao = dao;
        this.query = query;
    }
}
