/*
 * Builds a list of AlbumItem objects from the rows of one album statement, each pairing an
 * AlbumEntity with the list stored under that row's id after AlbumDaoImpl.loadArtists has run.
 * call() works in three steps within a single transaction: a key-collecting pass over the cursor,
 * the loadArtists call on the resulting map, and a rewound second pass that decodes columns and
 * assembles items. The statement is released back to Room only from finalize, so the same instance
 * can be called repeatedly until then.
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

public final class AlbumSummaryQuery implements Callable {
    public final AlbumDaoImpl albumDao;
    public final RoomSQLiteQuery albumSummaryStatement;

    @Override
    public final Object call() {
        AlbumDaoImpl dao = this.albumDao;
        RoomDatabase database = dao.database;
        DateConverter dateConverter = dao.converter;
        RoomDatabase __db = database;
        // Begun before the query so that the cursor and the loadArtists lookup read one snapshot.
        // If an exception skips setTransactionSuccessful, endTransaction rolls back.
        __db.beginTransaction();
        try {
            android.database.Cursor __cursor = DBUtil.query(__db, this.albumSummaryStatement, true, null);
            try {
                // A missing column raises an exception here rather than giving a silent -1 index.
                int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
                int __cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                int __cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(__cursor, "year");
                int __cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "thumbnailUrl");
                int __cursorIndexOfSongCount = CursorUtil.getColumnIndexOrThrow(__cursor, "songCount");
                int __cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(__cursor, "duration");
                int __cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(__cursor, "createDate");
                int __cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(__cursor, "lastUpdateTime");
                // Keyed by the id column text, with each value starting as an empty ArrayList that
                // loadArtists receives.
                androidx.collection.ArrayMap _collectionSongs = new androidx.collection.ArrayMap();
                while (__cursor.moveToNext()) {
                    String tmpKey = __cursor.getString(__cursorIndexOfId);
                    // The null check stops an id seen on an earlier row from getting a second
                    // list, so repeated ids map to one shared list.
                    if ((java.util.ArrayList) _collectionSongs.getOrDefault(tmpKey, null) == null) {
                        _collectionSongs.put(tmpKey, new java.util.ArrayList());
                    }
                }
                // Moves the cursor back to before the first row so the build loop visits every row
                // again.
                __cursor.moveToPosition(-1);
                dao.loadArtists(_collectionSongs);
                java.util.ArrayList _result = new java.util.ArrayList(__cursor.getCount());
                while (__cursor.moveToNext()) {
                    String _tmpId = __cursor.isNull(__cursorIndexOfId) ? null : __cursor.getString(__cursorIndexOfId);
                    String _tmpTitle = __cursor.isNull(__cursorIndexOfTitle) ? null : __cursor.getString(__cursorIndexOfTitle);
                    Integer _tmpYear = __cursor.isNull(__cursorIndexOfYear) ? null : __cursor.getInt(__cursorIndexOfYear);
                    String _tmpThumbnailUrl = __cursor.isNull(__cursorIndexOfThumbnailUrl) ? null : __cursor.getString(__cursorIndexOfThumbnailUrl);
                    int _tmpSongCount = __cursor.getInt(__cursorIndexOfSongCount);
                    int _tmpDuration = __cursor.getInt(__cursorIndexOfDuration);
                    // createDate and lastUpdateTime are stored as longs and turned into
                    // LocalDateTime by the dao's DateConverter.
                    long tmp = __cursor.getLong(__cursorIndexOfCreateDate);
                    DateConverter converter = dateConverter;
					LocalDateTime _tmpCreateDate = converter.toLocalDateTime(tmp);
					long tmp_1 = __cursor.getLong(__cursorIndexOfLastUpdateTime);
					LocalDateTime _tmpLastUpdateTime = converter.toLocalDateTime(tmp_1);
                    AlbumEntity _tmpAlbumEntity = new AlbumEntity(_tmpId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpSongCount, _tmpDuration, _tmpCreateDate, _tmpLastUpdateTime);
                    String _tmpKey = __cursor.getString(__cursorIndexOfId);
                    // Looked up with the same id text used as the key in the first pass. A missing
                    // entry becomes an empty list, never null.
                    java.util.ArrayList _tmpSongsCollection = (java.util.ArrayList) _collectionSongs.getOrDefault(_tmpKey, null);
                    if (_tmpSongsCollection == null) {
                        _tmpSongsCollection = new java.util.ArrayList();
                    }
                    _result.add(new AlbumItem(_tmpAlbumEntity, _tmpSongsCollection));
                }
                __db.setTransactionSuccessful();
                // Returns an ArrayList in cursor order, which is empty when the statement matches
                // no rows.
                return _result;
            } finally {
                __cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    public AlbumSummaryQuery(AlbumDaoImpl albumDao, RoomSQLiteQuery albumSummaryQuery) {
		this.albumDao = albumDao;
		albumSummaryStatement = albumSummaryQuery;
    }

    @Override
    public final void finalize() {
        // This is the class's only release point, reached when the object is garbage-collected.
        albumSummaryStatement.release();
    }
}
