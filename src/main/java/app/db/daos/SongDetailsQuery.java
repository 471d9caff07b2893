/*
 * Runs one song statement and returns one MediaItemViewModel per row. Each item pairs a
 * SongEntity2 with a list from loadArtists and an AlbumEntity from loadAlbums, and its position
 * argument is always null. A first pass seeds two maps keyed by the song id column, hands them to
 * SongDao2Impl.loadArtists and then loadAlbums, and rewinds the cursor. A second pass decodes
 * twelve columns and reads both maps. Everything runs in one transaction, and the cursor is closed
 * before it ends; finalize releases the statement.
 */
package app.db.daos;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import app.db.converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.MediaItemViewModel;
import app.song.model.SongEntity2;

import java.time.LocalDateTime;

import java.util.concurrent.Callable;

public final class SongDetailsQuery implements Callable {
    public final SongDao2Impl songDao;
    public final RoomSQLiteQuery songStatement;

    @Override
    public final Object call() {
        SongDao2Impl dao = this.songDao;
        RoomDatabase database = dao.database;
        DateConverter dateConverter = dao.converter;
        RoomDatabase __db = database;
        // Keeps the main query and both lookup calls in one transaction so they agree on the data
        // they read.
        __db.beginTransaction();
        try {
            android.database.Cursor __cursor = DBUtil.query(__db, this.songStatement, true, null);
            try {
                // All twelve columns are required; a missing one throws before any row is read.
                int __cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(__cursor, "id");
                int __cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(__cursor, "title");
                int __cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(__cursor, "duration");
                int __cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(__cursor, "thumbnailUrl");
                int __cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(__cursor, "albumId");
                int __cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(__cursor, "albumName");
                int __cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(__cursor, "liked");
                int __cursorIndexOfTotalPlayTime = CursorUtil.getColumnIndexOrThrow(__cursor, "totalPlayTime");
                int __cursorIndexOfIsTrash = CursorUtil.getColumnIndexOrThrow(__cursor, "isTrash");
                int __cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(__cursor, "download_state");
                int __cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(__cursor, "create_date");
                int __cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(__cursor, "modify_date");
                // Maps each song id to a list, seeded with empty lists.
                androidx.collection.ArrayMap _collectionArtists = new androidx.collection.ArrayMap();
                // Maps each song id to an AlbumEntity. It is keyed by the id column, not albumId,
                // and seeded with null values so the key set is fixed before loadAlbums runs.
                androidx.collection.ArrayMap _collectionAlbum = new androidx.collection.ArrayMap();
                while (__cursor.moveToNext()) {
                    String tmpKey = __cursor.getString(__cursorIndexOfId);
                    if ((java.util.ArrayList) _collectionArtists.getOrDefault(tmpKey, null) == null) {
                        _collectionArtists.put(tmpKey, new java.util.ArrayList());
                    }
                    // A repeated id just puts null over null, so duplicate rows leave this map
                    // unchanged.
                    _collectionAlbum.put(__cursor.getString(__cursorIndexOfId), null);
                }
                // Rewind needed because the seeding pass consumed the cursor.
                __cursor.moveToPosition(-1);
                // Both maps are passed to the dao before the second pass reads from them.
                dao.loadArtists(_collectionArtists);
                dao.loadAlbums(_collectionAlbum);
                java.util.ArrayList _result = new java.util.ArrayList(__cursor.getCount());
                while (__cursor.moveToNext()) {
                    String _tmpId = __cursor.isNull(__cursorIndexOfId) ? null : __cursor.getString(__cursorIndexOfId);
                    // isTrash starts false and flips only when the column holds a nonzero value,
                    // the same rule that liked uses.
                    boolean _tmpIsTrash = false;
                    String _tmpTitle = __cursor.isNull(__cursorIndexOfTitle) ? null : __cursor.getString(__cursorIndexOfTitle);
                    int _tmpDuration = __cursor.getInt(__cursorIndexOfDuration);
                    String _tmpThumbnailUrl = __cursor.isNull(__cursorIndexOfThumbnailUrl) ? null : __cursor.getString(__cursorIndexOfThumbnailUrl);
                    String _tmpAlbumId = __cursor.isNull(__cursorIndexOfAlbumId) ? null : __cursor.getString(__cursorIndexOfAlbumId);
                    String _tmpAlbumName = __cursor.isNull(__cursorIndexOfAlbumName) ? null : __cursor.getString(__cursorIndexOfAlbumName);
                    // Booleans come from int columns: 0 gives false, and any other value, such as
                    // 1 or 2, gives true.
                    boolean _tmpLiked = !(__cursor.getInt(__cursorIndexOfLiked) == 0);
                    long _tmpTotalPlayTime = __cursor.getLong(__cursorIndexOfTotalPlayTime);
                    if (!(__cursor.getInt(__cursorIndexOfIsTrash) == 0)) {
                        _tmpIsTrash = true;
                    }
                    int _tmpDownloadState = __cursor.getInt(__cursorIndexOfDownloadState);
                    long tmp = __cursor.getLong(__cursorIndexOfCreateDate);
                    DateConverter converter = dateConverter;
					LocalDateTime _tmpCreateDate = converter.toLocalDateTime(tmp);
					long tmp_1 = __cursor.getLong(__cursorIndexOfModifyDate);
					LocalDateTime _tmpModifyDate = converter.toLocalDateTime(tmp_1);
                    SongEntity2 _tmpSongEntity2 = new SongEntity2(_tmpId, _tmpTitle, _tmpDuration, _tmpThumbnailUrl, _tmpAlbumId, _tmpAlbumName, _tmpLiked, _tmpTotalPlayTime, _tmpIsTrash, _tmpDownloadState, _tmpCreateDate, _tmpModifyDate);
                    String _tmpKey = __cursor.getString(__cursorIndexOfId);
                    java.util.ArrayList _tmpArtistEntityList = (java.util.ArrayList) _collectionArtists.getOrDefault(_tmpKey, null);
                    // An id without a map entry still gets an empty artist list.
                    if (_tmpArtistEntityList == null) {
                        _tmpArtistEntityList = new java.util.ArrayList();
                    }
                    String _tmpKey_1 = __cursor.getString(__cursorIndexOfId);
					// There is no fallback here: an id whose entry is still null produces an item
					// with a null album.
					AlbumEntity _tmpAlbumEntity = (AlbumEntity) _collectionAlbum.getOrDefault(_tmpKey_1, null);
					// Position is passed as null because this statement reads no position column.
					_result.add(new MediaItemViewModel(_tmpSongEntity2, _tmpArtistEntityList, _tmpAlbumEntity, null));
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
        // Returns the RoomSQLiteQuery to Room's pool when the object is collected; until then
        // call() may be repeated.
        this.songStatement.release();
    }

    public SongDetailsQuery(SongDao2Impl songDao, RoomSQLiteQuery songQuery) {
		this.songDao = songDao;
		songStatement = songQuery;
    }
}
