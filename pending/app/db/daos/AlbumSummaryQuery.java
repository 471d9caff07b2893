package app.db.daos;

import converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.AlbumItem;

import j$.time.LocalDateTime;

import java.util.concurrent.Callable;

/**
 * Loads album rows with their song lists inside a single transaction.
 */
public final class AlbumSummaryQuery implements Callable {
    public final AlbumDaoImpl albumDao;
    public final v1.x_2 albumSummaryStatement;

    @Override
    public final Object call() {
        AlbumDaoImpl dao = this.albumDao;
        v1.v_2 database = dao.database;
        DateConverter dateConverter = dao.converter;
        v1.v_2 __db = database;
        // The finally below always ends this transaction. It is committed only if the commit mark
        // was reached.
        __db.c();
        try {
            android.database.Cursor __cursor = a0.e_2.q(__db, this.albumSummaryStatement, true);
            try {
                int __cursorIndexOfId = androidx.activity.o_2.g(__cursor, "id");
                int __cursorIndexOfTitle = androidx.activity.o_2.g(__cursor, "title");
                int __cursorIndexOfYear = androidx.activity.o_2.g(__cursor, "year");
                int __cursorIndexOfThumbnailUrl = androidx.activity.o_2.g(__cursor, "thumbnailUrl");
                int __cursorIndexOfSongCount = androidx.activity.o_2.g(__cursor, "songCount");
                int __cursorIndexOfDuration = androidx.activity.o_2.g(__cursor, "duration");
                int __cursorIndexOfCreateDate = androidx.activity.o_2.g(__cursor, "createDate");
                int __cursorIndexOfLastUpdateTime = androidx.activity.o_2.g(__cursor, "lastUpdateTime");
                // Album ids are seeded with empty lists before the songs are loaded, so every
                // album gets a non-null list.
                t.a_2 _collectionSongs = new t.a_2();
                while (__cursor.moveToNext()) {
                    String tmpKey = __cursor.getString(__cursorIndexOfId);
                    if ((java.util.ArrayList) _collectionSongs.getOrDefault(tmpKey, null) == null) {
                        _collectionSongs.put(tmpKey, new java.util.ArrayList());
                    }
                }
                // Rewinds the cursor so the mapping pass sees every row from the first one.
                __cursor.moveToPosition(-1);
                // This must run between the two passes, or every album would get an empty song
                // list.
                dao.loadSongs(_collectionSongs);
                java.util.ArrayList _result = new java.util.ArrayList(__cursor.getCount());
                while (__cursor.moveToNext()) {
                    String _tmpId = __cursor.isNull(__cursorIndexOfId) ? null : __cursor.getString(__cursorIndexOfId);
                    String _tmpTitle = __cursor.isNull(__cursorIndexOfTitle) ? null : __cursor.getString(__cursorIndexOfTitle);
                    // A NULL year stays null. NULL in the count or duration columns reads as 0.
                    Integer _tmpYear = __cursor.isNull(__cursorIndexOfYear) ? null : __cursor.getInt(__cursorIndexOfYear);
                    String _tmpThumbnailUrl = __cursor.isNull(__cursorIndexOfThumbnailUrl) ? null : __cursor.getString(__cursorIndexOfThumbnailUrl);
                    int _tmpSongCount = __cursor.getInt(__cursorIndexOfSongCount);
                    int _tmpDuration = __cursor.getInt(__cursorIndexOfDuration);
                    // Dates are stored as longs, and a NULL value reads as 0 before conversion.
                    long tmp = __cursor.getLong(__cursorIndexOfCreateDate);
                    DateConverter converter = dateConverter;
					LocalDateTime _tmpCreateDate = converter.toLocalDateTime(tmp);
					long tmp_1 = __cursor.getLong(__cursorIndexOfLastUpdateTime);
					LocalDateTime _tmpLastUpdateTime = converter.toLocalDateTime(tmp_1);
                    AlbumEntity _tmpAlbumEntity = new AlbumEntity(_tmpId, _tmpTitle, _tmpYear, _tmpThumbnailUrl, _tmpSongCount, _tmpDuration, _tmpCreateDate, _tmpLastUpdateTime);
                    String _tmpKey = __cursor.getString(__cursorIndexOfId);
                    java.util.ArrayList _tmpSongsCollection = (java.util.ArrayList) _collectionSongs.getOrDefault(_tmpKey, null);
                    if (_tmpSongsCollection == null) {
                        _tmpSongsCollection = new java.util.ArrayList();
                    }
                    _result.add(new AlbumItem(_tmpAlbumEntity, _tmpSongsCollection));
                }
                // The commit mark is set only after every row has been mapped.
                __db.q();
                return _result;
            } finally {
                __cursor.close();
            }
        } finally {
            __db.m();
        }
    }

    public AlbumSummaryQuery(AlbumDaoImpl albumDao, v1.x_2 albumSummaryQuery) {
		this.albumDao = albumDao;
		albumSummaryStatement = albumSummaryQuery;
    }

    @Override
    public final void finalize() {
        albumSummaryStatement.e();
    }
}
