/*
 * Runs a raw SupportSQLiteQuery and maps each row to a MediaItemViewModel that holds a
 * SongEntity2, a list from loadArtists, an AlbumEntity from loadAlbums and an optional position.
 * Columns are located with getColumnIndex, which gives -1 for a column the result lacks. The build
 * pass then substitutes null, 0 or false instead of reading that column. As in the other song
 * reads, call() seeds two id-keyed maps in a first pass, lets SongDao2Impl fill them, rewinds, and
 * builds the items in a second pass, all within one transaction.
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

public final class SongPositionListQuery implements Callable {
    public final SongDao2Impl songDao;
    /**
     * The constructor accepts only a SimpleSQLiteQuery. SupportSQLiteQuery has no release method,
     * so this class has no finalize.
     */
    public final androidx.sqlite.db.SupportSQLiteQuery positionListStatement;

    @Override
    public final Object call() {
        SongDao2Impl dao = this.songDao;
        RoomDatabase database = dao.database;
        RoomDatabase __db = database;
        __db.beginTransaction();
        try {
            // The raw query shares the transaction with the loadArtists and loadAlbums reads.
            android.database.Cursor __cursor = DBUtil.query(__db, this.positionListStatement, true, null);
            try {
                // getColumnIndex returns -1 instead of throwing. The field reads at the top of the
                // build loop test for -1 before touching the cursor.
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
                androidx.collection.ArrayMap _collectionArtists = new androidx.collection.ArrayMap();
                androidx.collection.ArrayMap _collectionAlbum = new androidx.collection.ArrayMap();
                // The seeding pass: one list per distinct id and a null album slot per id;
                // repeated ids reuse the existing list.
                while (__cursor.moveToNext()) {
                    String tmpKey = __cursor.getString(__cursorIndexOfId);
                    if ((java.util.ArrayList) _collectionArtists.getOrDefault(tmpKey, null) == null) {
                        _collectionArtists.put(tmpKey, new java.util.ArrayList());
                    }
                    _collectionAlbum.put(__cursor.getString(__cursorIndexOfId), null);
                }
                // Rewinds past the seeding pass so the build loop starts at the first row.
                __cursor.moveToPosition(-1);
                dao.loadArtists(_collectionArtists);
                dao.loadAlbums(_collectionAlbum);
                java.util.ArrayList _result = new java.util.ArrayList(__cursor.getCount());
                while (__cursor.moveToNext()) {
                    // Position stays null both when the column is absent and when the row holds
                    // NULL. For example, a query without a position column yields null for every
                    // item.
                    Integer _tmpPosition = (__cursorIndexOfPosition == -1 || __cursor.isNull(__cursorIndexOfPosition)) ? null : __cursor.getInt(__cursorIndexOfPosition);
                    String _tmpId = (__cursorIndexOfId == -1 || __cursor.isNull(__cursorIndexOfId)) ? null : __cursor.getString(__cursorIndexOfId);
                    String _tmpTitle = (__cursorIndexOfTitle == -1 || __cursor.isNull(__cursorIndexOfTitle)) ? null : __cursor.getString(__cursorIndexOfTitle);
                    // An absent numeric column becomes 0. These reads do not test isNull, unlike
                    // the nullable text reads.
                    int _tmpDuration = __cursorIndexOfDuration == -1 ? 0 : __cursor.getInt(__cursorIndexOfDuration);
                    String _tmpThumbnailUrl = (__cursorIndexOfThumbnailUrl == -1 || __cursor.isNull(__cursorIndexOfThumbnailUrl)) ? null : __cursor.getString(__cursorIndexOfThumbnailUrl);
                    String _tmpAlbumId = (__cursorIndexOfAlbumId == -1 || __cursor.isNull(__cursorIndexOfAlbumId)) ? null : __cursor.getString(__cursorIndexOfAlbumId);
                    String _tmpAlbumName = (__cursorIndexOfAlbumName == -1 || __cursor.isNull(__cursorIndexOfAlbumName)) ? null : __cursor.getString(__cursorIndexOfAlbumName);
                    // Short-circuits: when liked is absent (-1) getInt is never called and the
                    // value is false; otherwise any nonzero value means true.
                    boolean _tmpLiked = !(__cursorIndexOfLiked == -1) && !(__cursor.getInt(__cursorIndexOfLiked) == 0);
                    long _tmpTotalPlayTime = __cursorIndexOfTotalPlayTime == -1 ? 0 : __cursor.getLong(__cursorIndexOfTotalPlayTime);
                    boolean _tmpIsTrash = !(__cursorIndexOfIsTrash == -1) && !(__cursor.getInt(__cursorIndexOfIsTrash) == 0);
                    int _tmpDownloadState = __cursorIndexOfDownloadState == -1 ? 0 : __cursor.getInt(__cursorIndexOfDownloadState);
                    // Taken from the dao on every row rather than once before the loop.
                    DateConverter converter = dao.converter;
					LocalDateTime _tmpCreateDate;
					// A missing date column gives a null LocalDateTime without calling the
					// converter.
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
                    // Falls back to an empty list when the map has no entry for this id.
                    java.util.ArrayList _tmpArtistEntityList = (java.util.ArrayList) _collectionArtists.getOrDefault(_tmpKey, null);
                    if (_tmpArtistEntityList == null) {
                        _tmpArtistEntityList = new java.util.ArrayList();
                    }
                    String _tmpKey_1 = __cursor.getString(__cursorIndexOfId);
					// May be null when loadAlbums left this id's slot empty.
					AlbumEntity _tmpAlbumEntity = (AlbumEntity) _collectionAlbum.getOrDefault(_tmpKey_1, null);
					// The position read at the top of the loop is the fourth argument, so each
					// row's position travels with its item.
					_result.add(new MediaItemViewModel(_tmpSongEntity2, _tmpArtistEntityList, _tmpAlbumEntity, _tmpPosition));
                }
                __db.setTransactionSuccessful();
                // One item per row in cursor order; an empty result set gives an empty list.
                return _result;
            } finally {
                __cursor.close();
            }
        } finally {
            __db.endTransaction();
        }
    }

    public SongPositionListQuery(SongDao2Impl songDao, androidx.sqlite.db.SimpleSQLiteQuery songPositionListQuery) {
		this.songDao = songDao;
		positionListStatement = songPositionListQuery;
    }
}
