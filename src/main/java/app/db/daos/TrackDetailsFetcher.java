/*
 * Runs one prepared song query inside a database transaction and turns each row into a
 * MediaItemViewModel carrying its song fields, its artists and its album. The cursor is walked
 * twice: the first pass collects every row id as a key in two maps, those maps are handed to the
 * DAO's loadArtists and loadAlbums, and the second pass builds each song object and looks up both
 * maps by the same id. The query object is kept across calls and is released only from finalize.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.time.LocalDateTime;

import androidx.collection.ArrayMap;
import app.db.converters.DateConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.song.model.AlbumEntity;
import app.song.model.MediaItemViewModel;
import app.song.model.SongArtist;
import app.song.model.SongEntity2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackDetailsFetcher implements Callable<List<MediaItemViewModel>> {
    /**
     * Supplies the database that brackets the work in a transaction and the two relation loaders
     * that run between the passes.
     */
    public final SongDao2Impl dao;
    public final RoomSQLiteQuery query;

    public TrackDetailsFetcher(SongDao2Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The query is released only when this object is garbage-collected, so call() may run any
     * number of times on the same query while the object is still reachable.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<MediaItemViewModel> call() {
        // Opening the transaction first keeps the main query and both relation loads in one unit;
        // if anything throws before setTransactionSuccessful, endTransaction below ends it without
        // marking success.
        dao.database.beginTransaction();
        try {
            Cursor curs = DBUtil.query(dao.database, query, true, null);
            try {
                // Each column index is looked up once, before any row is read; a column missing
                // from the result makes getColumnIndexOrThrow throw, and the transaction then ends
                // unsuccessfully.
                final int itemIdIndex = CursorUtil.getColumnIndexOrThrow(curs, "id");
                final int titleIndex = CursorUtil.getColumnIndexOrThrow(curs, "title");
                final int durationIndex = CursorUtil.getColumnIndexOrThrow(curs, "duration");
                final int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(curs, "thumbnailUrl");
                final int col_albumIdIndex = CursorUtil.getColumnIndexOrThrow(curs, "albumId");
                final int col_albumNameIndex = CursorUtil.getColumnIndexOrThrow(curs, "albumName");
                final int col_likedIndex = CursorUtil.getColumnIndexOrThrow(curs, "liked");
                final int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(curs, "totalPlayTime");
                final int col_isTrashIndex = CursorUtil.getColumnIndexOrThrow(curs, "isTrash");
                final int col_download_stateIndex = CursorUtil.getColumnIndexOrThrow(curs, "download_state");
                final int createDateIndex = CursorUtil.getColumnIndexOrThrow(curs, "create_date");
                final int col_modifyDateIndex = CursorUtil.getColumnIndexOrThrow(curs, "modify_date");

                ArrayMap<String, ArrayList<SongArtist>> _collectionBasicArtist = new ArrayMap<String, ArrayList<SongArtist>>();
                ArrayMap<String, AlbumEntity> _collectionAlbum = new ArrayMap<String, AlbumEntity>();
                // Gather the song ids first so artists and albums can be attached in bulk
                while(curs.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = curs.getString(itemIdIndex);
                    // A repeated id keeps the list already stored, so rows sharing an id end up
                    // pointing at one artist list.
                    if (_collectionBasicArtist.getOrDefault(_tmpKey, null) == null) {
                        _collectionBasicArtist.put(_tmpKey, new ArrayList<SongArtist>());
                    }
                    final String _tmpKey_1;
                    _tmpKey_1 = curs.getString(itemIdIndex);
                    // The album slot starts as null; a repeated id simply writes null over null.
                    _collectionAlbum.put(_tmpKey_1, null);
                }
                // Rewinds to before the first row; without this the second loop's first moveToNext
                // would fail at once and the result would be empty.
                curs.moveToPosition(-1);
                dao.loadArtists(_collectionBasicArtist);
                dao.loadAlbums(_collectionAlbum);
                // Sized to the row count, so a query with no rows returns an empty list, never
                // null.
                List<MediaItemViewModel> _result = new ArrayList<MediaItemViewModel>(curs.getCount());
                while(curs.moveToNext()) {
                    final SongEntity2 _item;
                    final String _tmpId;
                    // Text columns are checked with isNull so a SQL NULL reaches the constructor
                    // as a Java null; the numeric columns below are read without such a check.
                    if (curs.isNull(itemIdIndex)) {
                        _tmpId = null;
                    } else {
                        _tmpId = curs.getString(itemIdIndex);
                    }
                    final String _tmpTitle;
                    if (curs.isNull(titleIndex)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = curs.getString(titleIndex);
                    }
                    final int _tmpDuration;
                    _tmpDuration = curs.getInt(durationIndex);
                    final String _tmpThumbnailUrl;
                    if (curs.isNull(thumbnailUrlIndex)) {
                        _tmpThumbnailUrl = null;
                    } else {
                        _tmpThumbnailUrl = curs.getString(thumbnailUrlIndex);
                    }
                    final String _tmpAlbumId;
                    if (curs.isNull(col_albumIdIndex)) {
                        _tmpAlbumId = null;
                    } else {
                        _tmpAlbumId = curs.getString(col_albumIdIndex);
                    }
                    final String _tmpAlbumName;
                    if (curs.isNull(col_albumNameIndex)) {
                        _tmpAlbumName = null;
                    } else {
                        _tmpAlbumName = curs.getString(col_albumNameIndex);
                    }
                    final boolean _tmpLiked;
                    final int _tmp;
                    _tmp = curs.getInt(col_likedIndex);
                    // Any nonzero stored value counts as liked: 1 or 2 gives true, and only 0
                    // gives false.
                    _tmpLiked = _tmp != 0;
                    final long _tmpTotalPlayTime;
                    _tmpTotalPlayTime = curs.getLong(totalPlayTimeIndex);
                    final boolean _tmpIsTrash;
                    final int _tmp_1;
                    _tmp_1 = curs.getInt(col_isTrashIndex);
                    _tmpIsTrash = _tmp_1 != 0;
                    final int _tmpDownloadState;
                    _tmpDownloadState = curs.getInt(col_download_stateIndex);
                    final LocalDateTime _tmpCreateDate;
                    final long _tmp_2;
                    // Both date columns hold a long that DateConverter.fromTimestamp turns into a
                    // LocalDateTime.
                    _tmp_2 = curs.getLong(createDateIndex);
                    _tmpCreateDate = DateConverter.fromTimestamp(_tmp_2);
                    final LocalDateTime _tmpModifyDate;
                    final long _tmp_3;
                    _tmp_3 = curs.getLong(col_modifyDateIndex);
                    _tmpModifyDate = DateConverter.fromTimestamp(_tmp_3);
                    _item = new SongEntity2(_tmpId,_tmpTitle,_tmpDuration,_tmpThumbnailUrl,_tmpAlbumId,_tmpAlbumName,_tmpLiked,_tmpTotalPlayTime,_tmpIsTrash,_tmpDownloadState,_tmpCreateDate,_tmpModifyDate);
                    final ArrayList<SongArtist> _tmpArtistsCollection;
                    final ArrayList<SongArtist> _tmp_4;
                    final String _tmpKey_2;
                    _tmpKey_2 = curs.getString(itemIdIndex);
                    _tmp_4 = _collectionBasicArtist.getOrDefault(_tmpKey_2, null);
                    // An id absent from the artist map gives a fresh empty list, so the view model
                    // never receives a null artist list.
                    if (_tmp_4 == null) {
                        _tmpArtistsCollection = new ArrayList<SongArtist>();
                    } else {
                        _tmpArtistsCollection = _tmp_4;
                    }
                    final AlbumEntity _tmpAlbumCollection;
                    final AlbumEntity _tmp_5;
                    final String _tmpKey_3;
                    _tmpKey_3 = curs.getString(itemIdIndex);
                    // No default is substituted here: if the album slot is still null after
                    // loadAlbums, the view model gets a null album.
                    _tmp_5 = _collectionAlbum.getOrDefault(_tmpKey_3, null);
                    _tmpAlbumCollection = _tmp_5;
                    final MediaItemViewModel _item_1;
                    // The fourth constructor argument is always null for items built here.
                    _item_1 = new MediaItemViewModel(_item,_tmpArtistsCollection,_tmpAlbumCollection,null);
                    _result.add(_item_1);
                }
                // Marked successful only after every row is built; the inner finally closes the
                // cursor before the outer finally ends the transaction.
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                curs.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }
}
