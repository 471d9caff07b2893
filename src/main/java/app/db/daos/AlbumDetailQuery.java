/*
 * Loads one song row together with its artists and album inside a single database transaction, for
 * use as a Callable that Room runs off the calling thread. The call makes two passes over the
 * cursor. The first pass collects each row's id into two maps, which are handed to the DAO's
 * loadArtists and loadAlbums. The second pass turns only the first row into a MediaItemViewModel,
 * reading its artists and album from those maps by id. The bound statement lives as long as this
 * object and is released only when the object is finalized.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.collection.ArrayMap;

import app.db.converters.DateConverter;

import androidx.room.util.DBUtil;

import app.song.model.AlbumEntity;
import app.song.model.MediaItemViewModel;
import app.song.model.SongArtist;
import app.song.model.SongEntity2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class AlbumDetailQuery implements Callable {
    /**
     * Supplies both the database and the relation loaders, so the query and the follow-up lookups
     * run against the same connection.
     */
    public final SongDao2Impl dao;
    /**
     * Kept open across calls rather than released after call, so the same bound statement can be
     * run again each time this Callable is invoked.
     */
    public final RoomSQLiteQuery statement;

    public AlbumDetailQuery(SongDao2Impl songDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = songDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SongDao2Impl songDaoImpl = this.dao;
        RoomDatabase database = songDaoImpl.database;
        // The main query and the two relation loads share one transaction, so the maps are filled
        // from the same snapshot the song row came from.
        database.beginTransaction();
        try {
            Cursor query = DBUtil.query(database, this.statement, true, null);
            try {
                int columnIndexOf = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(query, "thumbnailUrl");
                int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(query, "albumId");
                int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(query, "albumName");
                int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(query, "liked");
                int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(query, "totalPlayTime");
                int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(query, "isTrash");
                int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(query, "download_state");
                int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(query, "create_date");
                int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(query, "modify_date");
                // Keyed by song id; the lookups after loadArtists read whatever that method leaves
                // in each list.
                ArrayMap<String, ArrayList<SongArtist>> arrayMap = new ArrayMap<>();
                ArrayMap<String, AlbumEntity> arrayMap2 = new ArrayMap<>();
                // First pass only gathers keys; no entity is built here.
                while (query.moveToNext()) {
                    String string = query.getString(columnIndexOf);
                    ArrayList<SongArtist> arrayList = arrayMap.getOrDefault(string, null);
                    // A repeated id keeps its first list, so two rows with id "a" give one entry,
                    // not two.
                    if (arrayList == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                    // A null value marks the id as wanted; the later lookup returns whatever
                    // loadAlbums puts under that key.
                    arrayMap2.put(query.getString(columnIndexOf), null);
                }
                // Rewinds the cursor after the key pass, so the second pass starts again from the
                // first row.
                query.moveToPosition(-1);
                songDaoImpl.loadArtists(arrayMap);
                songDaoImpl.loadAlbums(arrayMap2);
                MediaItemViewModel album;
                // Only the first row becomes the result; any other rows serve only as keys for the
                // relation loads.
                if (query.moveToFirst()) {
                    // Integer flags become booleans by comparing with zero, so a stored 2 reads as
                    // true just like 1. The two date columns go through DateConverter as epoch
                    // longs.
                    SongEntity2 songEntity = new SongEntity2(query.isNull(columnIndexOf) ? null : query.getString(columnIndexOf), query.isNull(columnIndexOf2) ? null : query.getString(columnIndexOf2), query.getInt(columnIndexOf3), query.isNull(columnIndexOf4) ? null : query.getString(columnIndexOf4), query.isNull(columnIndexOf5) ? null : query.getString(columnIndexOf5), query.isNull(columnIndexOf6) ? null : query.getString(columnIndexOf6), query.getInt(columnIndexOf7) != 0, query.getLong(columnIndexOf8), query.getInt(columnIndexOf9) != 0, query.getInt(columnIndexOf10), DateConverter.toLocalDateTime(query.getLong(columnIndexOf11)), DateConverter.toLocalDateTime(query.getLong(columnIndexOf12)));
                    ArrayList<SongArtist> artists = arrayMap.getOrDefault(query.getString(columnIndexOf), null);
                    // An id missing from the artist map yields an empty list, so the view model
                    // never gets null artists; the album may still be null.
                    album = new MediaItemViewModel(songEntity, artists == null ? new ArrayList<SongArtist>() : artists, arrayMap2.getOrDefault(query.getString(columnIndexOf), null), null);
                } else {
                    album = null;
                }
                // Marked successful for an empty result too, so an empty cursor returns null
                // without rolling back.
                database.setTransactionSuccessful();
                return album;
            } finally {
                query.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Hands the statement back to Room only at garbage collection, because call may run it
        // many times.
        this.statement.release();
    }
}
