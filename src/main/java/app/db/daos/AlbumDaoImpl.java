/*
 * Room DAO code for albums. The constructor builds one statement adapter per kind of write on
 * album, song_album_map and album_artist_map, and every write runs through CoroutinesRoom.execute
 * with the transaction flag set. One-shot reads run as suspend calls, while the observe methods
 * return Flows that re-run their query whenever a watched table changes. bindAlbum fills the eight
 * album columns for both the insert and update statements, so the column order in those SQL
 * strings must stay in step with it.
 */
package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.AlbumItem;
import app.song.model.SongArtist;
import app.song.model.SongEntity;
import app.song.model.SongRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Album DAO: the `album` table, its artists (album_artist_map) and its songs (song_album_map).
 */
public final class AlbumDaoImpl implements SongDao {
    /**
     * The tables observeAlbums watches; a write to any of them makes its Flow query again.
     */
    static final String[] TABLES = {"album_artist_map", "artist", "album"};

    public final RoomDatabase database;
    public final DateConverter converter = new DateConverter();
    /**
     * Upsert: tries the ABORT insert and, when that fails on a key conflict, runs updateAdapter on
     * the same album.
     */
    public final EntityUpsertionAdapter<AlbumEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<AlbumEntity> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<AlbumEntity> deleteAdapter;
    /**
     * Skips an album whose key already exists.
     */
    public final EntityInsertionAdapter<AlbumEntity> ignoreInsertAdapter;
    /**
     * Deletes the existing album row with the same key and inserts the new one.
     */
    public final EntityInsertionAdapter<AlbumEntity> replaceInsertAdapter;
    public final EntityInsertionAdapter<SongEntity> songAlbumInsertAdapter;
    public final EntityInsertionAdapter<SongRecord> albumArtistInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<SongRecord> albumArtistUpdateAdapter;

    public AlbumDaoImpl(RoomDatabase database) {
        this.database = database;
        // The three album inserts differ only in their conflict clause, so albumInsertion builds
        // each from the same SQL.
        this.ignoreInsertAdapter = albumInsertion(database, "IGNORE");
        this.replaceInsertAdapter = albumInsertion(database, "REPLACE");
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AlbumEntity>(database) {
            @Override
            public String createQuery() {
                // Sets the same eight columns as the insert, then binds the id again at position 9
                // for the WHERE clause, so id is set to its own value.
                return "UPDATE OR ABORT `album` SET `id` = ?,`title` = ?,`year` = ?,`thumbnailUrl` = ?,`songCount` = ?,`duration` = ?,`createDate` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlbumEntity album) {
                bindAlbum(statement, album);
                statement.bindString(9, album.id);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AlbumEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `album` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlbumEntity album) {
                statement.bindString(1, album.id);
            }
        };
        // ABORT matters here: the conflict must raise an exception for the upsertion adapter to
        // fall back to the update, whereas IGNORE or REPLACE would never throw.
        this.insertAdapter = new EntityUpsertionAdapter<>(albumInsertion(database, "ABORT"), updateAdapter);
        this.songAlbumInsertAdapter = new EntityInsertionAdapter<SongEntity>(database) {
            @Override
            public String createQuery() {
                // On a key conflict the old link row is deleted and this one is inserted, so the
                // latest index wins.
                return "INSERT OR REPLACE INTO `song_album_map` (`songId`,`albumId`,`index`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongEntity row) {
                statement.bindString(1, row.songId);
                statement.bindString(2, row.albumId);
                // A null index is stored as SQL NULL, and mapRows reads it back as null.
                if (row.index == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, row.index);
                }
            }
        };
        this.albumArtistInsertAdapter = new EntityInsertionAdapter<SongRecord>(database) {
            @Override
            public String createQuery() {
                // An insert that conflicts with an existing link is dropped, leaving that row's
                // order unchanged.
                return "INSERT OR IGNORE INTO `album_artist_map` (`albumId`,`artistId`,`order`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongRecord row) {
                statement.bindString(1, row.albumId);
                statement.bindString(2, row.artistId);
                statement.bindLong(3, row.order);
            }
        };
        this.albumArtistUpdateAdapter = new EntityDeletionOrUpdateAdapter<SongRecord>(database) {
            @Override
            public String createQuery() {
                // Rows are matched by the albumId and artistId pair, which is rewritten with
                // itself, so in effect only order changes.
                return "UPDATE OR ABORT `album_artist_map` SET `albumId` = ?,`artistId` = ?,`order` = ? WHERE `albumId` = ? AND `artistId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongRecord row) {
                statement.bindString(1, row.albumId);
                statement.bindString(2, row.artistId);
                statement.bindLong(3, row.order);
                statement.bindString(4, row.albumId);
                statement.bindString(5, row.artistId);
            }
        };
    }

    /**
     * The conflict word is joined into the SQL text as given; the constructor passes only IGNORE,
     * REPLACE and ABORT.
     */
    static EntityInsertionAdapter<AlbumEntity> albumInsertion(RoomDatabase database, String conflict) {
        return new EntityInsertionAdapter<AlbumEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR " + conflict + " INTO `album` (`id`,`title`,`year`,`thumbnailUrl`,`songCount`,`duration`,`createDate`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlbumEntity album) {
                bindAlbum(statement, album);
            }
        };
    }

    /**
     * Binds positions 1 to 8 in the column order of the insert. A null year becomes NULL, and both
     * dates become epoch milliseconds in UTC, so 1970-01-01T00:00:01 is stored as 1000. A null
     * createDate or lastUpdateTime throws NullPointerException in DateConverter.
     */
    static void bindAlbum(SupportSQLiteStatement statement, AlbumEntity album) {
        statement.bindString(1, album.id);
        statement.bindString(2, album.title);
        if (album.year == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, album.year);
        }
        SongDao2Impl.bindNullable(statement, 4, album.thumbnailUrl);
        statement.bindLong(5, album.songCount);
        statement.bindLong(6, album.duration);
        statement.bindLong(7, DateConverter.dateToTimestamp(album.createDate));
        statement.bindLong(8, DateConverter.dateToTimestamp(album.lastUpdateTime));
    }

    /**
     * Runs body in one transaction. setTransactionSuccessful is reached only when body returns
     * normally, so an exception makes endTransaction roll back every row body wrote, and the
     * exception reaches the caller through the continuation.
     */
    private Object write(Runnable body, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    body.run();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAll(ArrayList<SongRecord> rows, Continuation<? super List<Long>> continuation) {
        // The insert is done by PlaylistLookupCallable, executed with the transaction flag set.
        return CoroutinesRoom.execute(database, true, new PlaylistLookupCallable(this, rows), continuation);
    }

    @Override
    public Object updateAll(ArrayList<SongRecord> rows, Continuation<? super Unit> continuation) {
        // handleMultiple updates each link by its albumId and artistId; a row that matches no link
        // changes nothing.
        return write(() -> albumArtistUpdateAdapter.handleMultiple(rows), continuation);
    }

    @Override
    public Object upsert(AlbumEntity album, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new AlbumInsertCallable(this, album), continuation);
    }

    @Override
    public Object delete(AlbumEntity album, Continuation<? super Unit> continuation) {
        // Deletes by id inside one transaction; an id with no row deletes nothing.
        return write(() -> deleteAdapter.handle(album), continuation);
    }

    @Override
    public Object updateSong(AlbumEntity album, Continuation<? super Unit> continuation) {
        // Updates the album row matched by its id through updateAdapter, in one transaction.
        return write(() -> updateAdapter.handle(album), continuation);
    }

    @Override
    public Object findById(String id, Continuation<? super AlbumEntity> continuation) {
        // Reads run with the transaction flag off and a CancellationSignal, so cancelling the
        // caller's coroutine can stop the query.
        RoomSQLiteQuery statement = SongDao2Impl.query("SELECT * FROM album WHERE id = ?", id);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<AlbumEntity>() {
            @Override
            public AlbumEntity call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Only the first row is read, and no match gives null.
                    return cursor.moveToFirst() ? SongDao2Impl.readAlbum(cursor) : null;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Shared by the three observe methods. The Flow re-runs statement each time song_album_map
     * changes and maps every row to a SongEntity, keeping a NULL index as null.
     */
    private Flow<List<SongEntity>> mapRows(SupportSQLiteQuery statement) {
        return CoroutinesRoom.createFlow(database, false, new String[]{"song_album_map"}, new Callable<List<SongEntity>>() {
            @Override
            public List<SongEntity> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    List<SongEntity> rows = new ArrayList<>(cursor.getCount());
                    int index = cursor.getColumnIndexOrThrow("index");
                    while (cursor.moveToNext()) {
                        rows.add(new SongEntity(cursor.getString(cursor.getColumnIndexOrThrow("songId")), cursor.getString(cursor.getColumnIndexOrThrow("albumId")), cursor.isNull(index) ? null : cursor.getInt(index)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<List<SongEntity>> observeQuery(SupportSQLiteQuery query) {
        return mapRows(query);
    }

    @Override
    public Flow<SongEntity> observeById(String songId) {
        // Emits the song's first link, or null when the song has none; the Flow still re-emits on
        // every change to song_album_map.
        Flow<List<SongEntity>> rows = mapRows(new SimpleSQLiteQuery("SELECT * FROM song_album_map WHERE songId = ? LIMIT 1", new Object[]{songId}));
        return FlowKt.map(rows, (list, continuation) -> list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Flow<List<SongEntity>> observeByAlbum(String albumId) {
        // Ordered by index ascending, so in SQLite rows with a NULL index come first.
        return mapRows(new SimpleSQLiteQuery("SELECT * FROM song_album_map WHERE albumId = ? ORDER BY `index`", new Object[]{albumId}));
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery statement = SongDao2Impl.query("SELECT COUNT(*) FROM album");
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // COUNT(*) always yields one row, for example 0 for an empty table; the 0
                    // fallback covers a cursor with no rows.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object replaceForArtist(SongEntity row, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new SongInsertCallable(this, row), continuation);
    }

    @Override
    public Flow<List<AlbumItem>> observeAlbums(SupportSQLiteQuery query) {
        // The cast requires a SimpleSQLiteQuery; any other SupportSQLiteQuery throws
        // ClassCastException here, before the Flow is built.
        return CoroutinesRoom.createFlow(database, true, TABLES, new AlbumsWithSongsQuery(this, (SimpleSQLiteQuery) query));
    }

    /** Fills each album id's list with its artists, in their order. */
    public void loadArtists(ArrayMap<String, ArrayList<SongArtist>> map) {
        if (map.isEmpty()) {
            return;
        }
        // A fixed copy of the keys, so the bound arguments line up with the placeholders in the
        // SQL text.
        List<String> ids = new ArrayList<>(map.keySet());
        RoomSQLiteQuery statement = SongDao2Impl.query("SELECT artist.*, album_artist_map.albumId AS __albumId FROM album_artist_map JOIN artist ON artist.id = album_artist_map.artistId WHERE album_artist_map.albumId IN (" + SongDao2Impl.placeholders(ids.size()) + ") ORDER BY album_artist_map.`order`", ids.toArray(new String[0]));
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                // The __albumId alias keeps the link's album id apart from the artist columns that
                // readArtist reads.
                ArrayList<SongArtist> list = map.get(cursor.getString(cursor.getColumnIndexOrThrow("__albumId")));
                // Rows for an album id that has no list in the map are skipped.
                if (list != null) {
                    list.add(SongDao2Impl.readArtist(cursor));
                }
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
