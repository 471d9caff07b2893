/*
 * Implements the song DAO over Room directly. The constructor builds insert, update and delete
 * adapters and a play-time statement. Each query method builds a RoomSQLiteQuery or
 * SimpleSQLiteQuery and passes it to CoroutinesRoom. That call either runs the query once through
 * execute or wraps it in a Flow or LiveData that re-runs when a listed table changes. Writes run
 * inside a database transaction, so a failing statement rolls back the whole call. loadArtists and
 * loadAlbums fill maps keyed by song id, using one IN query each.
 */
package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.MediaItemViewModel;
import app.song.model.SongArtist;
import app.song.model.SongEntity2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import sort.SongSortType;
import sort.SortInfo;

/**
 * Song DAO: the song rows with their artists (song_artist_map) and album (song_album_map).
 */
public final class SongDao2Impl implements SongDao2 {
    /**
     * Tables watched by the observing queries. The join and detail tables are included so that a
     * change to a song's artists or album re-runs the query, not only a change to the song row.
     */
    static final String[] TABLES = {"song_artist_map", "artist", "song_album_map", "album", "song"};
    /**
     * The same set plus playlist_song_map, so adding, removing or reordering playlist entries
     * makes the playlist query emit again.
     */
    static final String[] PLAYLIST_TABLES = {"song_artist_map", "artist", "song_album_map", "album", "song", "playlist_song_map"};

    public final RoomDatabase database;
    public final DateConverter converter = new DateConverter();
    /**
     * INSERT OR IGNORE skips a song whose id already exists and leaves the stored row untouched.
     */
    public final EntityInsertionAdapter<SongEntity2> insertAdapter;
    /**
     * UPDATE OR ABORT keyed on id; a song whose id is not stored changes no row.
     */
    public final EntityDeletionOrUpdateAdapter<SongEntity2> updateAdapter;
    public final EntityDeletionOrUpdateAdapter<SongEntity2> deleteAdapter;
    /**
     * Adds to the stored total inside SQL, so the current value is never read first; a total of
     * 120 plus 30 becomes 150.
     */
    public final SharedSQLiteStatement addPlayTimeStatement;

    public SongDao2Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SongEntity2>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`,`isTrash`,`download_state`,`create_date`,`modify_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongEntity2 song) {
                bindSong(statement, song);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SongEntity2>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `song` SET `id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`liked` = ?,`totalPlayTime` = ?,`isTrash` = ?,`download_state` = ?,`create_date` = ?,`modify_date` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongEntity2 song) {
                // Positions 1 to 12 are the SET columns and 13 is the WHERE id. Position 13 gets
                // the same id as position 1, so the row keeps its key.
                bindSong(statement, song);
                statement.bindString(13, song.id);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SongEntity2>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `song` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongEntity2 song) {
                statement.bindString(1, song.id);
            }
        };
        this.addPlayTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE song SET totalPlayTime = totalPlayTime + ? WHERE id = ?";
            }
        };
    }

    /**
     * Binds the twelve song columns in the exact order the insert and update statements list them.
     * Changing a column means changing both SQL strings and this order together. Booleans are
     * stored as 1 or 0, and dates as timestamps through DateConverter.
     */
    static void bindSong(SupportSQLiteStatement statement, SongEntity2 song) {
        statement.bindString(1, song.id);
        statement.bindString(2, song.title);
        statement.bindLong(3, song.duration);
        bindNullable(statement, 4, song.thumbnailUrl);
        bindNullable(statement, 5, song.albumId);
        bindNullable(statement, 6, song.albumName);
        statement.bindLong(7, song.liked ? 1 : 0);
        statement.bindLong(8, song.totalPlayTime);
        statement.bindLong(9, song.isTrash ? 1 : 0);
        statement.bindLong(10, song.downloadState);
        statement.bindLong(11, DateConverter.dateToTimestamp(song.createDate));
        statement.bindLong(12, DateConverter.dateToTimestamp(song.modifyDate));
    }

    /**
     * A null text column is bound as SQL NULL rather than as a string.
     */
    static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Acquires a pooled query sized to the argument count and binds every argument as a string,
     * starting at position 1. scalar, getIds and the load methods release the query when they are
     * done with it.
     */
    static RoomSQLiteQuery query(String sql, String... args) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            statement.bindString(i + 1, args[i]);
        }
        return statement;
    }

    /** The ORDER BY of a song list for the chosen sort. */
    static String orderBy(SortInfo<SongSortType> sortInfo) {
        // NAME and ARTIST compare without regard to case, and every other sort type falls back to
        // create_date. For ARTIST the key is the name of the song's lowest-positioned artist. A
        // song with no artist gets NULL, which SQLite sorts first in ascending order. For example,
        // ARTIST descending yields " ORDER BY (subquery) COLLATE NOCASE DESC".
        String key;
        switch (sortInfo.type) {
            case NAME:
                key = "song.title COLLATE NOCASE";
                break;
            case ARTIST:
                key = "(SELECT artist.name FROM song_artist_map JOIN artist ON artist.id = song_artist_map.artistId WHERE song_artist_map.songId = song.id ORDER BY song_artist_map.position LIMIT 1) COLLATE NOCASE";
                break;
            default:
                key = "song.create_date";
        }
        // The result starts with a space so it can be appended straight after a table name or a
        // WHERE clause.
        return " ORDER BY " + key + (sortInfo.isDescending ? " DESC" : " ASC");
    }

    /**
     * where must be empty or start with a space, and args fill its placeholders in order. The flow
     * re-runs the query whenever any table in TABLES changes, and SongPositionQuery receives the
     * built statement.
     */
    private Flow<List<MediaItemViewModel>> sorted(String where, SortInfo<SongSortType> sortInfo, String... args) {
        SimpleSQLiteQuery statement = new SimpleSQLiteQuery("SELECT * FROM song" + where + orderBy(sortInfo), args);
        return CoroutinesRoom.createFlow(database, true, TABLES, new SongPositionQuery(this, statement));
    }

    /**
     * One-shot form of sorted. The variable args come after the continuation; searchSongs, for
     * example, passes its search text there.
     */
    private Object sortedOnce(String where, SortInfo<SongSortType> sortInfo, Continuation continuation, String... args) {
        SimpleSQLiteQuery statement = new SimpleSQLiteQuery("SELECT * FROM song" + where + orderBy(sortInfo), args);
        return CoroutinesRoom.execute(database, true, new CancellationSignal(), new SongPositionQuery(this, statement), continuation);
    }

    /**
     * Runs a single-number query outside a transaction and returns 0 when no row comes back. The
     * statement is released afterwards, so it cannot be run again.
     */
    private Object scalar(RoomSQLiteQuery statement, Continuation continuation) {
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Wraps body in its own transaction inside the one that CoroutinesRoom.execute opens. If body
     * throws, setTransactionSuccessful is skipped and endTransaction rolls every change back.
     */
    private Object write(Callable<Unit> body, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    body.call();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object countAll(Continuation<? super Integer> continuation) {
        return scalar(query("SELECT COUNT(*) FROM song"), continuation);
    }

    @Override
    public Object countByQuery(String artistId, Continuation<? super Integer> continuation) {
        // Counts mapping rows, so a song mapped to the artist twice counts twice.
        return scalar(query("SELECT COUNT(*) FROM song_artist_map WHERE artistId = ?", artistId), continuation);
    }

    @Override
    public Object deleteSong(SongEntity2 song, Continuation<? super Unit> continuation) {
        // The delete matches on id only; the song's other fields are not used.
        return write(() -> { deleteAdapter.handle(song); return Unit.INSTANCE; }, continuation);
    }

    @Override
    public Object findSongs(String text, Continuation<? super List<MediaItemViewModel>> continuation) {
        // Substring match with LIKE. An empty text matches every non-null title, and % or _ inside
        // the text act as wildcards. SQLite's LIKE ignores case for ASCII letters.
        return CoroutinesRoom.execute(database, true, new CancellationSignal(), new SongDetailsQuery(this, query("SELECT * FROM song WHERE title LIKE '%' || ? || '%'", text)), continuation);
    }

    @Override
    public Object getById(String id, Continuation<? super MediaItemViewModel> continuation) {
        return CoroutinesRoom.execute(database, true, new CancellationSignal(), new AlbumDetailQuery(this, query("SELECT * FROM song WHERE id = ?", id)), continuation);
    }

    @Override
    public Object getFilteredSongs(SortInfo<SongSortType> sortInfo, Continuation<? super List<MediaItemViewModel>> continuation) {
        return sortedOnce("", sortInfo, continuation);
    }

    @Override
    public Object getIds(String artistId, Continuation<? super List<String>> continuation) {
        // There is no ORDER BY, so the ids come back in whatever order SQLite reads them.
        RoomSQLiteQuery statement = query("SELECT songId FROM song_artist_map WHERE artistId = ?", artistId);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    List<String> ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                    return ids;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData getSongsLiveData(String albumId) {
        // Songs follow song_album_map.index, which is quoted with backticks because INDEX is an
        // SQL keyword. The LiveData re-runs whenever a table in TABLES changes.
        return database.getInvalidationTracker().createLiveData(TABLES, true, new SongDetailsQuery(this, query("SELECT song.* FROM song JOIN song_album_map ON song.id = song_album_map.songId WHERE song_album_map.albumId = ? ORDER BY song_album_map.`index`", albumId)));
    }

    @Override
    public Object getSongsByAlbum(String albumId, Continuation<? super List<MediaItemViewModel>> continuation) {
        return CoroutinesRoom.execute(database, true, new CancellationSignal(), new SongDetailsQuery(this, query("SELECT song.* FROM song JOIN song_album_map ON song.id = song_album_map.songId WHERE song_album_map.albumId = ? ORDER BY song_album_map.`index`", albumId)), continuation);
    }

    @Override
    public Object insertAll(ArrayList songs, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    // Runs every song through the insert adapter in one transaction, so if an
                    // insert throws, the whole batch rolls back.
                    List<Long> ids = insertAdapter.insertAndReturnIdsList(songs);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow observeAll() {
        // Watches only the song table, so changes to the mapping tables do not make it emit.
        return CoroutinesRoom.createFlow(database, false, new String[]{"song"}, new NullableIntQuery(this, query("SELECT COUNT(*) FROM song")));
    }

    @Override
    public Flow observeArtist(String artistId) {
        // Watches only song_artist_map, the one table this count reads.
        return CoroutinesRoom.createFlow(database, false, new String[]{"song_artist_map"}, new NullableIntQuery(this, query("SELECT COUNT(*) FROM song_artist_map WHERE artistId = ?", artistId)));
    }

    @Override
    public Flow observeByArtist(String artistId) {
        // This is a join, so a song mapped to the artist twice appears twice; observeFiltered uses
        // IN and returns each song once. Newest songs come first.
        return CoroutinesRoom.createFlow(database, true, TABLES, new SongDetailsQuery(this, query("SELECT song.* FROM song JOIN song_artist_map ON song.id = song_artist_map.songId WHERE song_artist_map.artistId = ? ORDER BY song.create_date DESC", artistId)));
    }

    @Override
    public Flow observeByKey(String id) {
        return CoroutinesRoom.createFlow(database, true, TABLES, new AlbumDetailQuery(this, query("SELECT * FROM song WHERE id = ?", id)));
    }

    @Override
    public Flow observeCatalog() {
        // SQLite's SUM yields NULL rather than 0 when the table is empty.
        return CoroutinesRoom.createFlow(database, false, new String[]{"song"}, new NullableIntQuery(this, query("SELECT SUM(duration) FROM song")));
    }

    @Override
    public Flow observeFiltered(String artistId, SortInfo sortInfo) {
        // artistId fills the placeholder in the subquery, and the caller's sort decides the order.
        return sorted(" WHERE id IN (SELECT songId FROM song_artist_map WHERE artistId = ?)", sortInfo, artistId);
    }

    @Override
    public Flow observeFilteredSongs(SortInfo sortInfo) {
        // Only liked songs, since liked is stored as 1 or 0.
        return sorted(" WHERE liked = 1", sortInfo);
    }

    @Override
    public Flow observeLatest(String playlistId) {
        // Rows follow the playlist's position column, and PLAYLIST_TABLES makes playlist edits
        // re-emit.
        return CoroutinesRoom.createFlow(database, true, PLAYLIST_TABLES, new SongDao_Impl(this, query("SELECT song.*, playlist_song_map.position FROM playlist_song_map JOIN song ON song.id = playlist_song_map.songId WHERE playlist_song_map.playlistId = ? ORDER BY playlist_song_map.position", playlistId)));
    }

    @Override
    public Flow observeSearch(String text) {
        return CoroutinesRoom.createFlow(database, true, TABLES, new SongDetailsQuery(this, query("SELECT * FROM song WHERE title LIKE '%' || ? || '%'", text)));
    }

    @Override
    public Flow observeSorted(SortInfo sortInfo) {
        return sorted("", sortInfo);
    }

    @Override
    public Flow observeSortedList(SortInfo sortInfo) {
        // Only rows whose download_state column equals 3.
        return sorted(" WHERE download_state = 3", sortInfo);
    }

    @Override
    public Object searchSongs(String text, SortInfo<SongSortType> sortInfo, Continuation<? super List<MediaItemViewModel>> continuation) {
        // Same substring match as findSongs, but ordered by the chosen sort.
        return sortedOnce(" WHERE title LIKE '%' || ? || '%'", sortInfo, continuation, text);
    }

    @Override
    public Object updateAll(ArrayList songs, Continuation continuation) {
        // Both list-update methods run every song through the same UPDATE in one transaction, so
        // one failure rolls back the whole batch.
        return write(() -> { updateAdapter.handleMultiple(songs); return Unit.INSTANCE; }, continuation);
    }

    @Override
    public Object updateList(List songs, Continuation continuation) {
        return write(() -> { updateAdapter.handleMultiple(songs); return Unit.INSTANCE; }, continuation);
    }

    @Override
    public Object updateSong(SongEntity2 song, Continuation<? super Unit> continuation) {
        return write(() -> { updateAdapter.handle(song); return Unit.INSTANCE; }, continuation);
    }

    @Override
    public Object addPlayTime(long playTime, String id, Continuation continuation) {
        // Runs inside a transaction and passes the play time and id on to UpdateByIdCallable.
        return CoroutinesRoom.execute(database, true, new UpdateByIdCallable(this, playTime, id), continuation);
    }

    /** Fills each song id's list with its artists, in their order. */
    public void loadArtists(ArrayMap<String, ArrayList<SongArtist>> map) {
        // Returning early avoids building "IN ()", which is not valid SQL.
        if (map.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>(map.keySet());
        // The song id is selected under the alias __songId so each artist row can be matched back
        // to its map entry. Ordering by position fills each list in artist order.
        RoomSQLiteQuery statement = query("SELECT artist.*, song_artist_map.songId AS __songId FROM song_artist_map JOIN artist ON artist.id = song_artist_map.artistId WHERE song_artist_map.songId IN (" + placeholders(ids.size()) + ") ORDER BY song_artist_map.position", ids.toArray(new String[0]));
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList<SongArtist> list = map.get(cursor.getString(cursor.getColumnIndexOrThrow("__songId")));
                // A row whose song id has no list in the map is skipped.
                if (list != null) {
                    list.add(readArtist(cursor));
                }
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /** Puts each song id's album, if it has one. */
    public void loadAlbums(ArrayMap<String, AlbumEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>(map.keySet());
        // There is no ORDER BY here. If a song has several album mappings, map.put keeps the last
        // one read, and a song with no mapping keeps the value it already had.
        RoomSQLiteQuery statement = query("SELECT album.*, song_album_map.songId AS __songId FROM song_album_map JOIN album ON album.id = song_album_map.albumId WHERE song_album_map.songId IN (" + placeholders(ids.size()) + ")", ids.toArray(new String[0]));
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                map.put(cursor.getString(cursor.getColumnIndexOrThrow("__songId")), readAlbum(cursor));
            }
        } finally {
            cursor.close();
            statement.release();
        }
    }

    static String placeholders(int count) {
        // For example, 3 gives "?,?,?" and 0 gives an empty string, which is why both load methods
        // return early on an empty map.
        return String.join(",", Collections.nCopies(count, "?"));
    }

    static SongArtist readArtist(Cursor c) {
        // Columns are read by name, so the column order of artist.* does not matter. The two dates
        // are stored as longs and converted through DateConverter.
        return new SongArtist(c.getString(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("thumbnailUrl")), c.getString(c.getColumnIndexOrThrow("bannerUrl")), c.getString(c.getColumnIndexOrThrow("description")), DateConverter.toLocalDateTime(c.getLong(c.getColumnIndexOrThrow("createDate"))), DateConverter.toLocalDateTime(c.getLong(c.getColumnIndexOrThrow("lastUpdateTime"))));
    }

    static AlbumEntity readAlbum(Cursor c) {
        // year is the one nullable number, so it is checked with isNull and a missing year stays
        // null instead of being read as a number.
        int year = c.getColumnIndexOrThrow("year");
        return new AlbumEntity(c.getString(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("title")), c.isNull(year) ? null : c.getInt(year), c.getString(c.getColumnIndexOrThrow("thumbnailUrl")), c.getInt(c.getColumnIndexOrThrow("songCount")), c.getInt(c.getColumnIndexOrThrow("duration")), DateConverter.toLocalDateTime(c.getLong(c.getColumnIndexOrThrow("createDate"))), DateConverter.toLocalDateTime(c.getLong(c.getColumnIndexOrThrow("lastUpdateTime"))));
    }
}
