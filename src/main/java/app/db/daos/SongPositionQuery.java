/*
 * Executes a raw SupportSQLiteQuery and converts its rows into MediaItemViewModel objects carrying
 * a SongEntity2, a list and an AlbumEntity keyed by song id, plus a nullable position. Any column
 * the result set lacks is found as -1 by getColumnIndex and replaced by null, 0 or false during
 * decoding. call() runs a key-seeding pass, calls SongDao2Impl.loadArtists and loadAlbums on the
 * two maps, rewinds, and runs a decoding pass. All of this happens inside one transaction that
 * commits only if every step succeeds.
 */
package app.db.daos;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import app.db.converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.MediaItemViewModel;
import app.song.model.SongEntity2;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

public final class SongPositionQuery implements Callable {
    public final SongDao2Impl songDao;
    /**
     * Only a SimpleSQLiteQuery can be supplied through the constructor. The interface offers no
     * release, so nothing here returns it to a pool.
     */
    public final androidx.sqlite.db.SupportSQLiteQuery positionStatement;

    @Override
    public final Object call() {
        SongDao2Impl dao = this.songDao;
        RoomDatabase database = dao.database;
        RoomDatabase __db = database;
        // The transaction wraps the query and both dao lookups, and the cursor is closed in the
        // inner finally before it ends.
        __db.beginTransaction();
        try {
            android.database.Cursor __cursor = DBUtil.query(__db, this.positionStatement, true, null);
            try {
                // Non-throwing lookup: an absent column yields -1, and the decoding reads check
                // that value before reading.
                int __cursorIndexOfPosition = CursorUtil.getColumnIndex(__cursor, "position");
                int __cursorIndexOfId = CursorUtil.getColumnIndex(__cursor, "id");
                int __cursorIndexOfTitle = CursorUtil.getColumnIndex(__cursor, "title");
                int __cursorIndexOfDuration = CursorUtil.getColumnIndex(__cursor, "duration");
                int __cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(__cursor, "thumbnailUrl");
                int __cursorIndexOfAlbumId = CursorUtil.getColumnIndex(__cursor, "albumId");
                int __cursorIndexOfAlbumName = CursorUtil.getColumnIndex(__cursor, "albumName");
                int __cursorIndexOfLiked = CursorUtil.getColumnIndex(__cursor, "liked");
                int __cursorIndexOfTotalPlayTime = CursorUtil.getColumnIndex(__cursor, "totalPlayTime");
                int __cursorIndexOfIsTrash = CursorUtil.getColumnIndex(__cursor, "isTrash");
                int __cursorIndexOfDownloadState = CursorUtil.getColumnIndex(__cursor, "download_state");
                int __cursorIndexOfCreateDate = CursorUtil.getColumnIndex(__cursor, "create_date");
                int __cursorIndexOfModifyDate = CursorUtil.getColumnIndex(__cursor, "modify_date");
                // Song id to list, each seeded empty before loadArtists.
                androidx.collection.ArrayMap _collectionArtists = new androidx.collection.ArrayMap();
                // Song id to AlbumEntity, seeded with null so every id is present as a key when
                // loadAlbums receives the map.
                androidx.collection.ArrayMap _collectionAlbum = new androidx.collection.ArrayMap();
                while (__cursor.moveToNext()) {
                    String tmpKey = __cursor.getString(__cursorIndexOfId);
                    // Only the first occurrence of an id creates a list. With ids x, y, x the map
                    // holds two lists, and both x items share one.
                    if ((java.util.ArrayList) _collectionArtists.getOrDefault(tmpKey, null) == null) {
                        _collectionArtists.put(tmpKey, new java.util.ArrayList());
                    }
                    _collectionAlbum.put(__cursor.getString(__cursorIndexOfId), null);
                }
                // Without this rewind the decoding loop would see no rows and return an empty
                // list.
                __cursor.moveToPosition(-1);
                dao.loadArtists(_collectionArtists);
                dao.loadAlbums(_collectionAlbum);
                java.util.ArrayList _result = new java.util.ArrayList(__cursor.getCount());
                while (__cursor.moveToNext()) {
                    // Both an absent column and a NULL value give a null position. A present value
                    // such as 3 is boxed as Integer 3.
                    Integer _tmpPosition = (__cursorIndexOfPosition == -1 || __cursor.isNull(__cursorIndexOfPosition)) ? null : __cursor.getInt(__cursorIndexOfPosition);
                    String _tmpId = (__cursorIndexOfId == -1 || __cursor.isNull(__cursorIndexOfId)) ? null : __cursor.getString(__cursorIndexOfId);
                    String _tmpTitle = (__cursorIndexOfTitle == -1 || __cursor.isNull(__cursorIndexOfTitle)) ? null : __cursor.getString(__cursorIndexOfTitle);
                    // Absent numeric columns fall back to 0 and are not checked for NULL.
                    int _tmpDuration = __cursorIndexOfDuration == -1 ? 0 : __cursor.getInt(__cursorIndexOfDuration);
                    String _tmpThumbnailUrl = (__cursorIndexOfThumbnailUrl == -1 || __cursor.isNull(__cursorIndexOfThumbnailUrl)) ? null : __cursor.getString(__cursorIndexOfThumbnailUrl);
                    String _tmpAlbumId = (__cursorIndexOfAlbumId == -1 || __cursor.isNull(__cursorIndexOfAlbumId)) ? null : __cursor.getString(__cursorIndexOfAlbumId);
                    String _tmpAlbumName = (__cursorIndexOfAlbumName == -1 || __cursor.isNull(__cursorIndexOfAlbumName)) ? null : __cursor.getString(__cursorIndexOfAlbumName);
                    // When the column is missing the && stops before getInt and gives false; when
                    // present, 0 gives false and 1 gives true.
                    boolean _tmpLiked = !(__cursorIndexOfLiked == -1) && !(__cursor.getInt(__cursorIndexOfLiked) == 0);
                    long _tmpTotalPlayTime = __cursorIndexOfTotalPlayTime == -1 ? 0 : __cursor.getLong(__cursorIndexOfTotalPlayTime);
                    boolean _tmpIsTrash = !(__cursorIndexOfIsTrash == -1) && !(__cursor.getInt(__cursorIndexOfIsTrash) == 0);
                    int _tmpDownloadState = __cursorIndexOfDownloadState == -1 ? 0 : __cursor.getInt(__cursorIndexOfDownloadState);
                    // Fetched from the dao on each row and used for both dates.
                    DateConverter converter = dao.converter;
					LocalDateTime _tmpCreateDate;
					// An absent date column yields null and skips the converter entirely.
					if (__cursorIndexOfCreateDate == -1) {
						_tmpCreateDate = null;
					} else {
						long tmp = __cursor.getLong(__cursorIndexOfCreateDate);
						_tmpCreateDate = converter.toLocalDateTime(tmp);
					}
					LocalDateTime _tmpModifyDate;
					if (__cursorIndexOfModifyDate == -1) {
						_tmpModifyDate = null;
					} else {
						long tmp_1 = __cursor.getLong(__cursorIndexOfModifyDate);
						_tmpModifyDate = converter.toLocalDateTime(tmp_1);
					}
                    SongEntity2 _tmpSongEntity2 = new SongEntity2(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpLiked, _tmpTotalPlayTime, _tmpIsTrash, _tmpDownloadState, _tmpCreateDate, _tmpModifyDate);
                    String _tmpKey = __cursor.getString(__cursorIndexOfId);
                    java.util.ArrayList _tmpArtistEntityList = (java.util.ArrayList) _collectionArtists.getOrDefault(_tmpKey, null);
                    // Guarantees a non-null artist list even for ids that have no map entry.
                    if (_tmpArtistEntityList == null) {
                        _tmpArtistEntityList = new java.util.ArrayList();
                    }
                    String _tmpKey_1 = __cursor.getString(__cursorIndexOfId);
					// Not defaulted, so the AlbumEntity can be null in the resulting item.
					AlbumEntity _tmpAlbumEntity = (AlbumEntity) _collectionAlbum.getOrDefault(_tmpKey_1, null);
					// Unlike SongDetailsQuery, the row's own position is carried into each item.
					_result.add(new MediaItemViewModel(_tmpSongEntity2, _tmpArtistEntityList, _tmpAlbumEntity, _tmpPosition));
                }
                __db.setTransactionSuccessful();
                // Returned in cursor order, with one MediaItemViewModel per row.
                return _result;
            } finally {
                __cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    public SongPositionQuery(SongDao2Impl songDao, androidx.sqlite.db.SimpleSQLiteQuery songPositionQuery) {
		this.songDao = songDao;
		positionStatement = songPositionQuery;
    }
}
