/*
 * Runs one album statement and turns each row into an AlbumItem that pairs an AlbumEntity with the
 * list stored under that row's id. call() reads the cursor twice inside one transaction. A first
 * pass collects the distinct id values as keys of a map of empty lists. AlbumDaoImpl.loadArtists
 * then receives that map, and a second pass builds the entities and attaches whatever list the map
 * holds for each id at that point. finalize hands the bound statement back through release once
 * the object is collected.
 */
package app.db.daos;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import app.db.converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.AlbumItem;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

public final class AlbumDetailsQuery implements Callable {
    /**
     * Supplies the database, the date converter and loadArtists; call() reads these fields from it
     * each time it runs.
     */
    public final AlbumDaoImpl albumDao;
    public final RoomSQLiteQuery albumStatement;

    @Override
    public final Object call() {
        AlbumDaoImpl dao = this.albumDao;
        RoomDatabase database = dao.database;
        DateConverter dateConverter = dao.converter;
        RoomDatabase __db = database;
        // Both passes and the loadArtists lookup share this transaction, so they see the same
        // rows. The commit mark is reached only when no step throws. endTransaction sits in the
        // outer finally, so it runs after the cursor is closed.
        __db.beginTransaction();
        try {
            android.database.Cursor __cursor = DBUtil.query(__db, this.albumStatement, true, null);
            try {
                // getColumnIndexOrThrow stops the call before any row is read if the result lacks
                // one of these eight columns.
                int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
                int __cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                int __cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(__cursor, "year");
                int __cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "thumbnailUrl");
                int __cursorIndexOfSongCount = CursorUtil.getColumnIndexOrThrow(__cursor, "songCount");
                int __cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(__cursor, "duration");
                int __cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(__cursor, "createDate");
                int __cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(__cursor, "lastUpdateTime");
                androidx.collection.ArrayMap _collectionSongs = new androidx.collection.ArrayMap();
                while (__cursor.moveToNext()) {
                    String tmpKey = __cursor.getString(__cursorIndexOfId);
                    // Only the first row for an id creates its list. With ids a, b, a the map ends
                    // with two keys, and both a rows later share one list.
                    if ((java.util.ArrayList) _collectionSongs.getOrDefault(tmpKey, null) == null) {
                        _collectionSongs.put(tmpKey, new java.util.ArrayList());
                    }
                }
                // The first pass leaves the cursor past the last row. Without this rewind the
                // second loop's moveToNext would fail at once and the result would be empty.
                __cursor.moveToPosition(-1);
                dao.loadArtists(_collectionSongs);
                // Presized to the row count because every row yields one AlbumItem, duplicates
                // included.
                java.util.ArrayList _result = new java.util.ArrayList(__cursor.getCount());
                while (__cursor.moveToNext()) {
                    String _tmpId = __cursor.isNull(__cursorIndexOfId) ? null : __cursor.getString(__cursorIndexOfId);
                    String _tmpTitle = __cursor.isNull(__cursorIndexOfTitle) ? null : __cursor.getString(__cursorIndexOfTitle);
                    // year keeps SQL NULL as null, while songCount and duration are read as plain
                    // ints.
                    Integer _tmpYear = __cursor.isNull(__cursorIndexOfYear) ? null : __cursor.getInt(__cursorIndexOfYear);
                    String _tmpThumbnailUrl = __cursor.isNull(__cursorIndexOfThumbnailUrl) ? null : __cursor.getString(__cursorIndexOfThumbnailUrl);
                    int _tmpSongCount = __cursor.getInt(__cursorIndexOfSongCount);
                    int _tmpDuration = __cursor.getInt(__cursorIndexOfDuration);
                    long tmp = __cursor.getLong(__cursorIndexOfCreateDate);
                    DateConverter converter = dateConverter;
					LocalDateTime _tmpCreateDate = converter.toLocalDateTime(tmp);
					long tmp_1 = __cursor.getLong(__cursorIndexOfLastUpdateTime);
					LocalDateTime _tmpLastUpdateTime = converter.toLocalDateTime(tmp_1);
                    AlbumEntity _tmpAlbumEntity = new AlbumEntity(_tmpId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpSongCount, _tmpDuration, _tmpCreateDate, _tmpLastUpdateTime);
                    String _tmpKey = __cursor.getString(__cursorIndexOfId);
                    java.util.ArrayList _tmpSongsCollection = (java.util.ArrayList) _collectionSongs.getOrDefault(_tmpKey, null);
                    // If loadArtists left no entry for this id, a new empty list is used, so the
                    // item never carries a null list.
                    if (_tmpSongsCollection == null) {
                        _tmpSongsCollection = new java.util.ArrayList();
                    }
					_result.add(new AlbumItem(_tmpAlbumEntity, _tmpSongsCollection));
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // RoomSQLiteQuery.release returns the statement to Room's shared pool. call() can run any
        // number of times before this happens.
        this.albumStatement.release();
    }

    public AlbumDetailsQuery(AlbumDaoImpl albumDao, RoomSQLiteQuery albumQuery) {
		this.albumDao = albumDao;
		albumStatement = albumQuery;
    }
}
