/*
 * Runs a song query on the owning SongDao2Impl's database and turns each row into a
 * MediaItemViewModel that carries the song, its artists, its album and an optional position. The
 * cursor is read twice inside one transaction. The first pass gathers song ids as keys of two
 * maps, which are passed to loadArtists and loadAlbums. The second pass builds entities and looks
 * each id up in those maps.
 */
package app.db.daos;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.song.model.AlbumEntity;
import app.song.model.MediaItemViewModel;
import app.song.model.SongArtist;
import app.song.model.SongEntity2;

import app.db.converters.DateConverter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SongDao_Impl implements Callable {
    public final SongDao2Impl this$0;
    public final RoomSQLiteQuery $_sql;

    public SongDao_Impl(SongDao2Impl SongDao2Impl, RoomSQLiteQuery sqlQuery) {
        this.this$0 = SongDao2Impl;
        this.$_sql = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.$_sql.release();
    }

    @Override
    public final Object call() {
        ArrayList arrayList;
        RoomDatabase db = this.this$0.database;
        // The transaction spans both cursor passes and the related loads, so they all read the
        // database in one unit. It is marked successful only after every row is built.
        db.beginTransaction();
        try {
            Cursor query = DBUtil.query(db, this.$_sql, true, null);
            try {
                int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "thumbnailUrl");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "albumId");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "albumName");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "liked");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "totalPlayTime");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "isTrash");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "download_state");
                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "create_date");
                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "modify_date");
                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "position");
                ArrayMap<String, ArrayList<SongArtist>> arrayMap = new ArrayMap<>();
                ArrayMap<String, AlbumEntity> arrayMap2 = new ArrayMap<>();
                // Collect the song ids so the related artists and albums can be loaded in one pass
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    // Checking before putting keeps a duplicate id from replacing a list already
                    // made. For example, two rows with id "s1" share one list.
                    if (arrayMap.getOrDefault(string, null) == null) {
                        arrayMap.put(string, new ArrayList<>());
                    }
                    // Each id starts mapped to null; a repeated id simply overwrites null with
                    // null.
                    arrayMap2.put(query.getString(columnIndex), null);
                }
                // Rewinds to before the first row; without it the first loop leaves the cursor at
                // the end and the second loop would produce an empty result.
                query.moveToPosition(-1);
                // Both maps must be fully keyed before these calls, which is why collection is a
                // separate pass.
                this.this$0.loadArtists(arrayMap);
                this.this$0.loadAlbums(arrayMap2);
                ArrayList arrayList2 = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Position is nullable, so a NULL column becomes a null Integer rather than 0.
                    Integer num = query.isNull(columnIndex13) ? null : Integer.valueOf(query.getInt(columnIndex13));
                    String string2 = query.isNull(columnIndex) ? null : query.getString(columnIndex);
                    String string3 = query.isNull(columnIndex2) ? null : query.getString(columnIndex2);
                    int i3 = query.getInt(columnIndex3);
                    String string4 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                    String string5 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                    String string6 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                    // Booleans are stored as integers, so a stored 1 gives true and 0 gives false.
                    boolean z = query.getInt(columnIndex7) != 0;
                    long j = query.getLong(columnIndex8);
                    boolean z2 = query.getInt(columnIndex9) != 0;
                    int i4 = query.getInt(columnIndex10);
                    long j2 = query.getLong(columnIndex11);
                    // Creation and modification times are stored as longs and converted with
                    // DateConverter.
                    SongEntity2 songEntity2 = new SongEntity2(string2, string3, i3, string4, string5, string6, z, j, z2, i4, DateConverter.toLocalDateTime(j2), DateConverter.toLocalDateTime(query.getLong(columnIndex12)));
                    ArrayList<SongArtist> orDefault = arrayMap.getOrDefault(query.getString(columnIndex), null);
                    // A missing or null artist entry falls back to a fresh empty list, so the view
                    // model never receives a null artist list. The album lookup has no fallback
                    // and may be null.
                    if (orDefault == null) {
                        arrayList = new ArrayList();
                    } else {
                        arrayList = orDefault;
                    }
                    arrayList2.add(new MediaItemViewModel(songEntity2, arrayList, arrayMap2.getOrDefault(query.getString(columnIndex), null), num));
                }
                db.setTransactionSuccessful();
                return arrayList2;
            } finally {
                query.close();
            }
        } finally {
            db.endTransaction();
        }
    }
}
