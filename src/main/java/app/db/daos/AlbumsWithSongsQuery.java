/*
 * Runs a caller-supplied album query in a Room transaction and turns each row into an AlbumItem
 * paired with a list of related rows. The cursor is walked twice. The first pass gives each
 * distinct id an empty list, and the DAO's loadArtists then receives that map. After a rewind, the
 * second pass builds each AlbumEntity and attaches its list. Missing columns become null or zero
 * rather than failing.
 */
package app.db.daos;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import app.db.converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.AlbumItem;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AlbumsWithSongsQuery implements Callable {
    public final AlbumDaoImpl dao;
    public final androidx.sqlite.db.SupportSQLiteQuery query;

    @Override
    public final Object call() {
        RoomDatabase appDatabase = this.dao.database;
        // The album query and the loadArtists lookup both run inside this one transaction, which
        // is committed only after every item is built.
        appDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(appDatabase, this.query, true, null);
            try {
                // getColumnIndex gives -1 for a column absent from the result, and the reads in
                // the second pass check for that before touching the cursor.
                int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                int yearIndex = CursorUtil.getColumnIndex(cursor, "year");
                int thumbnailUrlIndex = CursorUtil.getColumnIndex(cursor, "thumbnailUrl");
                int songCountIndex = CursorUtil.getColumnIndex(cursor, "songCount");
                int durationIndex = CursorUtil.getColumnIndex(cursor, "duration");
                int createDateIndex = CursorUtil.getColumnIndex(cursor, "createDate");
                int lastUpdateTimeIndex = CursorUtil.getColumnIndex(cursor, "lastUpdateTime");
                // One empty list per album id, filled with the related rows by the DAO
                androidx.collection.ArrayMap relatedByAlbumId = new androidx.collection.ArrayMap();
                // Duplicate ids share one entry: rows with ids a, b, a yield two keys but three
                // items later, and both a items hold the same list.
                while (cursor.moveToNext()) {
                    String albumId = cursor.getString(idIndex);
                    if (((ArrayList) relatedByAlbumId.getOrDefault(albumId, null)) == null) {
                        relatedByAlbumId.put(albumId, new ArrayList());
                    }
                }
                // Rewinds to before the first row; without it the second loop would find no rows
                // left.
                cursor.moveToPosition(-1);
                // Runs after every key is present and before the second pass reads the lists back
                // out of the map.
                this.dao.loadArtists(relatedByAlbumId);
                ArrayList albumItems = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = idIndex != -1 && !cursor.isNull(idIndex) ? cursor.getString(idIndex) : null;
                    String title = titleIndex != -1 && !cursor.isNull(titleIndex) ? cursor.getString(titleIndex) : null;
                    Integer year = (yearIndex == -1 || cursor.isNull(yearIndex)) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                    String thumbnailUrl = (thumbnailUrlIndex == -1 || cursor.isNull(thumbnailUrlIndex)) ? null : cursor.getString(thumbnailUrlIndex);
                    // Absent count and duration columns default to 0 because these values are
                    // plain ints.
                    int songCount = songCountIndex == -1 ? 0 : cursor.getInt(songCountIndex);
                    int duration = durationIndex == -1 ? 0 : cursor.getInt(durationIndex);
                    DateConverter dateConverter = this.dao.converter;
                    LocalDateTime createDate = createDateIndex == -1 ? null : dateConverter.toLocalDateTime(cursor.getLong(createDateIndex));
                    LocalDateTime lastUpdateTime = lastUpdateTimeIndex == -1 ? null : dateConverter.toLocalDateTime(cursor.getLong(lastUpdateTimeIndex));
                    AlbumEntity albumEntity = new AlbumEntity(id, title, year, thumbnailUrl, songCount, duration, createDate, lastUpdateTime);
                    // A null id, or an id with no map entry, falls back to a fresh empty list, so
                    // each AlbumItem gets a non-null list.
                    ArrayList related = (ArrayList) relatedByAlbumId.getOrDefault(cursor.getString(idIndex), null);
                    if (related == null) {
                        related = new ArrayList();
                    }
                    albumItems.add(new AlbumItem(albumEntity, related));
                }
                appDatabase.setTransactionSuccessful();
                return albumItems;
            } finally {
                cursor.close();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }

    public AlbumsWithSongsQuery(AlbumDaoImpl albumDaoImpl, androidx.sqlite.db.SimpleSQLiteQuery sqlQuery) {
        this.dao = albumDaoImpl;
        this.query = sqlQuery;
    }
}
