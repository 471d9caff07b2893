/*
 * Runs a bound query in a Room transaction and builds one AlbumDetail per row from an Album, the
 * row's songCount and a list of related rows. A first cursor pass creates an empty list per
 * distinct id, and the DAO's loadThumbnails then receives that map. After a rewind, a second pass
 * reads each row and attaches its list. Every column is required, and the query is released only
 * when this object is finalized.
 */
package app.db.daos;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import app.db.converters.DateConverter;
import app.song.model.Album;
import app.song.model.AlbumDetail;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ArtistsWithSongsQuery implements Callable {
    public final PlaylistDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ArtistsWithSongsQuery(PlaylistDaoImpl artistDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = artistDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase appDatabase = this.dao.database;
        // Taken once before the loop and used for both timestamp columns of every row.
        DateConverter dateConverter = this.dao.dateConverter;
        appDatabase.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(appDatabase, this.query, true, null);
            try {
                // The OrThrow lookups throw if the result lacks any of these columns, so the reads
                // below need no -1 checks.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int authorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "author");
                int authorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
                int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
                int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
                // One empty list per id, filled with the related rows by the DAO
                androidx.collection.ArrayMap relatedById = new androidx.collection.ArrayMap();
                // Repeated ids keep one entry, so rows sharing an id end up holding the same list
                // instance.
                while (cursor.moveToNext()) {
                    String itemId = cursor.getString(idIndex);
                    if (((ArrayList) relatedById.getOrDefault(itemId, null)) == null) {
                        relatedById.put(itemId, new ArrayList());
                    }
                }
                // Rewinds so the second pass starts again at the first row.
                cursor.moveToPosition(-1);
                // Called between the passes, once every id has a key, so the second pass reads
                // back whatever lists the map then holds.
                this.dao.loadThumbnails(relatedById);
                ArrayList albumDetails = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Read as a plain int and passed to AlbumDetail beside the Album rather than
                    // stored inside it.
                    int songCount = cursor.getInt(songCountIndex);
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                    String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                    Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    long createDateValue = cursor.getLong(createDateIndex);
                    LocalDateTime createDate = dateConverter.toLocalDateTime(createDateValue);
                    LocalDateTime lastUpdateTime = dateConverter.toLocalDateTime(cursor.getLong(lastUpdateTimeIndex));
                    Album album = new Album(id, name, author, authorId, year, thumbnailUrl, createDate, lastUpdateTime);
                    // Falls back to a new empty list when the id is null or absent from the map.
                    ArrayList related = (ArrayList) relatedById.getOrDefault(cursor.getString(idIndex), null);
                    if (related == null) {
                        related = new ArrayList();
                    }
                    albumDetails.add(new AlbumDetail(album, songCount, related));
                }
                appDatabase.setTransactionSuccessful();
                return albumDetails;
            } finally {
                cursor.close();
            }
        } finally {
            appDatabase.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here instead of at the end of call leaves the bound query usable if call runs
        // more than once.
        this.query.release();
    }
}
