/*
 * Stores and reads artists, song-to-artist link rows and album rows through Room, and exposes each
 * operation as a suspend call or a Flow. Writes go through write, which runs a Runnable inside a
 * transaction on Room's coroutine executor. Reads go through read, which runs a bound
 * RoomSQLiteQuery, maps its cursor with a supplied function and then releases the query. Album
 * Flows go through albums, which re-runs its query whenever the album or album_artist_map tables
 * change. Rows are bound by the four adapters built in the constructor, and the artist insert and
 * update adapters share bindArtist so both use one column order.
 */
package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.DateConverter;
import app.song.model.AlbumEntity;
import app.song.model.ArtistListItem;
import app.song.model.SongArtist;
import app.song.model.SongEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Artist DAO: the `artist` table, the song-artist links and the albums an artist has.
 */
public final class ArtistDao_Impl implements ArtistDao {
    /**
     * Tables whose changes make the artist-list Flows re-query. song_artist_map is included
     * because each list row carries a song count computed from that table.
     */
    static final String[] TABLES = {"song_artist_map", "artist"};

    public final RoomDatabase database;
    public final DateConverter dateConverter = new DateConverter();
    public final EntityInsertionAdapter<SongArtist> artistInsertAdapter;
    public final EntityInsertionAdapter<SongEntry> songInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<SongArtist> artistUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<SongEntry> songArtistDeleteAdapter;

    /**
     * Builds each adapter once against the given database, so every later call reuses the same
     * adapter objects.
     */
    public ArtistDao_Impl(RoomDatabase database) {
        this.database = database;
        this.artistInsertAdapter = new EntityInsertionAdapter<SongArtist>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE means an artist that conflicts with a stored row is skipped, with no
                // error and no change to that row.
                return "INSERT OR IGNORE INTO `artist` (`id`,`name`,`thumbnailUrl`,`bannerUrl`,`description`,`createDate`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongArtist artist) {
                bindArtist(statement, artist);
            }
        };
        this.artistUpdateAdapter = new EntityDeletionOrUpdateAdapter<SongArtist>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 7 are bound by bindArtist and the eighth, the WHERE id, from
                // the same artist, so a row is matched by its current id. OR ABORT makes a
                // constraint failure roll back this statement and throw.
                return "UPDATE OR ABORT `artist` SET `id` = ?,`name` = ?,`thumbnailUrl` = ?,`bannerUrl` = ?,`description` = ?,`createDate` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongArtist artist) {
                bindArtist(statement, artist);
                statement.bindString(8, artist.id);
            }
        };
        this.songInsertAdapter = new EntityInsertionAdapter<SongEntry>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE: a link row that violates a constraint on song_artist_map is skipped
                // silently rather than failing the whole write.
                return "INSERT OR IGNORE INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongEntry entry) {
                statement.bindString(1, entry.songId);
                statement.bindString(2, entry.artistId);
                statement.bindLong(3, entry.position);
            }
        };
        this.songArtistDeleteAdapter = new EntityDeletionOrUpdateAdapter<SongEntry>(database) {
            @Override
            public String createQuery() {
                // A link is removed only when both songId and artistId match, so other links of
                // the same song or the same artist stay in place.
                return "DELETE FROM `song_artist_map` WHERE `songId` = ? AND `artistId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SongEntry entry) {
                statement.bindString(1, entry.songId);
                statement.bindString(2, entry.artistId);
            }
        };
    }

    /**
     * Binds placeholders 1 to 7 in the column order of the insert and update queries; changing one
     * of those column lists without this method misbinds both adapters. Optional text goes through
     * bindNullable, and both dates are stored as long timestamps from DateConverter.
     */
    static void bindArtist(SupportSQLiteStatement statement, SongArtist artist) {
        statement.bindString(1, artist.id);
        statement.bindString(2, artist.name);
        SongDao2Impl.bindNullable(statement, 3, artist.thumbnailUrl);
        SongDao2Impl.bindNullable(statement, 4, artist.bannerUrl);
        SongDao2Impl.bindNullable(statement, 5, artist.description);
        statement.bindLong(6, DateConverter.dateToTimestamp(artist.createDate));
        statement.bindLong(7, DateConverter.dateToTimestamp(artist.lastUpdateTime));
    }

    /**
     * Runs body on Room's write path inside an explicit transaction. setTransactionSuccessful is
     * reached only if body returns normally, so if body throws, endTransaction rolls back every
     * statement it ran and the exception reaches the caller's coroutine.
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

    /**
     * Runs one UPDATE or DELETE with each argument bound as text at positions 1, 2 and so on, in
     * the order given, and resumes with the number of affected rows. A new SharedSQLiteStatement
     * is built on every call, and release runs in finally even if execution throws.
     */
    private Object execute(String sql, Continuation continuation, String... args) {
        SharedSQLiteStatement shared = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement statement = shared.acquire();
                for (int i = 0; i < args.length; i++) {
                    statement.bindString(i + 1, args[i]);
                }
                database.beginTransaction();
                try {
                    int rows = statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return rows;
                } finally {
                    database.endTransaction();
                    shared.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Runs statement once on Room's read path with a new CancellationSignal and hands the open
     * cursor to map. The finally block closes the cursor and releases statement, so map must copy
     * what it needs rather than keep the cursor, and statement cannot be used again.
     */
    private <T> Object read(RoomSQLiteQuery statement, Continuation continuation, java.util.function.Function<Cursor, T> map) {
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<T>() {
            @Override
            public T call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    return map.apply(cursor);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs statement now and again on each change to album or
     * album_artist_map, turning every row into an AlbumEntity with readAlbum. The query is not
     * released here because the Flow runs it again on each change.
     */
    private Flow<List<AlbumEntity>> albums(SupportSQLiteQuery statement) {
        return CoroutinesRoom.createFlow(database, false, new String[]{"album_artist_map", "album"}, new Callable<List<AlbumEntity>>() {
            @Override
            public List<AlbumEntity> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    List<AlbumEntity> albums = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        albums.add(SongDao2Impl.readAlbum(cursor));
                    }
                    return albums;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object insert(SongArtist artist, Continuation<? super Unit> continuation) {
        return write(() -> artistInsertAdapter.insert(artist), continuation);
    }

    @Override
    public Object insertAll(ArrayList<AlbumEntity> albums, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    List<Long> ids = AlbumDaoImpl.albumInsertion(database, "IGNORE").insertAndReturnIdsList(albums);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(SongArtist artist, Continuation<? super Unit> continuation) {
        // Rewrites the artist row whose id equals artist.id. If no row matches, nothing changes
        // and nothing is inserted.
        return write(() -> artistUpdateAdapter.handle(artist), continuation);
    }

    @Override
    public Object deleteByName(SongEntry entry, Continuation<? super Unit> continuation) {
        // Deletes the single song_artist_map row for this entry's songId and artistId pair, inside
        // write's transaction.
        return write(() -> songArtistDeleteAdapter.handle(entry), continuation);
    }

    @Override
    public Object updateAlbums(List<AlbumEntity> albums, Continuation<? super Unit> continuation) {
        // Inserts with IGNORE, so an album that conflicts with a stored row is skipped and the
        // stored values stay as they were.
        return write(() -> AlbumDaoImpl.albumInsertion(database, "IGNORE").insert(albums), continuation);
    }

    @Override
    public Object findByName(String id, Continuation<? super SongArtist> continuation) {
        // Resumes with the artist whose id equals id, read from the first row by readArtist, or
        // with null when no row matches.
        return read(SongDao2Impl.query("SELECT * FROM artist WHERE id = ?", id), continuation, c -> c.moveToFirst() ? SongDao2Impl.readArtist(c) : null);
    }

    @Override
    public Flow<AlbumEntity> observeByName(String id) {
        // Reads the album table, not the artist table. The list Flow from albums is reduced to its
        // first element, or to null while no album has this id, so an emitted null means the album
        // is absent at that moment.
        return FlowKt.map(albums(new SimpleSQLiteQuery("SELECT * FROM album WHERE id = ?", new Object[]{id})), (list, continuation) -> list.isEmpty() ? null : list.get(0));
    }

    @Override
    public Flow<List<AlbumEntity>> observeQuery(SupportSQLiteQuery query) {
        // Passes the caller's query straight through. The Flow still re-runs only on album and
        // album_artist_map changes, whatever tables the query reads.
        return albums(query);
    }

    @Override
    public Object exists(String id, Continuation<? super Boolean> continuation) {
        // EXISTS yields a single row holding 0 or 1. moveToFirst guards against an empty cursor,
        // which maps to false.
        return read(SongDao2Impl.query("SELECT EXISTS(SELECT * FROM artist WHERE id = ?)", id), continuation, c -> c.moveToFirst() && c.getInt(0) != 0);
    }

    @Override
    public Object deleteAll(String artistId, Continuation<? super Unit> continuation) {
        return write(() -> {
            // Compiles this statement on every call and touches only the artist table, inside
            // write's transaction.
            SupportSQLiteStatement statement = database.compileStatement("DELETE FROM artist WHERE id = ?");
            statement.bindString(1, artistId);
            statement.executeUpdateDelete();
        }, continuation);
    }

    @Override
    public Object count(Continuation<? super Integer> continuation) {
        // count(*) returns exactly one row, so the 0 fallback applies only to an empty cursor.
        return read(SongDao2Impl.query("SELECT count(*) FROM artist"), continuation, c -> c.moveToFirst() ? c.getInt(0) : 0);
    }

    @Override
    public Flow<List<AlbumEntity>> observeByArtist(String artistId) {
        // Joins albums to artistId through album_artist_map and sorts by the link's order column,
        // so callers get albums in their stored order. An album linked twice to the same artist
        // would appear twice.
        return albums(new SimpleSQLiteQuery("SELECT album.* FROM album JOIN album_artist_map ON album.id = album_artist_map.albumId WHERE album_artist_map.artistId = ? ORDER BY album_artist_map.`order` ASC", new Object[]{artistId}));
    }

    @Override
    public Object findAlbum(String id, Continuation<? super SongArtist> continuation) {
        // Runs the same artist lookup by id as findByName and resumes with a SongArtist or null.
        return findByName(id, continuation);
    }

    @Override
    public Object deleteAlbum(String id, Continuation<? super Unit> continuation) {
        return write(() -> {
            // Deletes the album row with this id, inside write's transaction.
            SupportSQLiteStatement statement = database.compileStatement("DELETE FROM album WHERE id = ?");
            statement.bindString(1, id);
            statement.executeUpdateDelete();
        }, continuation);
    }

    @Override
    public Object insertAlbums(List<AlbumEntity> albums, Continuation<? super Unit> continuation) {
        // Uses REPLACE, unlike insertAll and updateAlbums: an album that conflicts with a stored
        // row overwrites it.
        return write(() -> AlbumDaoImpl.albumInsertion(database, "REPLACE").insert(albums), continuation);
    }

    @Override
    public Object insertArtist(SongArtist artist, Continuation<? super Long> continuation) {
        // The work is done by InsertPlaylistCallable on Room's write path; this method only hands
        // it this DAO and the artist.
        return CoroutinesRoom.execute(database, true, new InsertPlaylistCallable(this, artist), continuation);
    }

    @Override
    public Object insertSongArtist(SongEntry entry, Continuation<? super Long> continuation) {
        // InsertSongCallable does the insert on the write path, and the Long result comes from
        // that callable.
        return CoroutinesRoom.execute(database, true, new InsertSongCallable(this, entry), continuation);
    }

    @Override
    public Object insertSongArtists(List<SongEntry> entries, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertSongsCallable(this, entries), continuation);
    }

    @Override
    public Object updateArtists(List<SongArtist> artists, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertListCallable(this, artists), continuation);
    }

    @Override
    public Flow<List<ArtistListItem>> observeArtists() {
        // Emits all artists, newest createDate first, each with a songCount from a correlated
        // subquery over song_artist_map. Because that table is in TABLES, adding or removing a
        // link re-emits the whole list.
        return CoroutinesRoom.createFlow(database, true, TABLES, new PlaylistPreviewsCallable(this, SongDao2Impl.query("SELECT *, (SELECT COUNT(*) FROM song_artist_map WHERE artistId = artist.id) AS songCount FROM artist ORDER BY createDate DESC")));
    }

    @Override
    public Flow<List<ArtistListItem>> observeArtists(SupportSQLiteQuery query) {
        // The cast requires query to be a SimpleSQLiteQuery. Any other SupportSQLiteQuery throws
        // ClassCastException as soon as this method is called.
        return CoroutinesRoom.createFlow(database, false, TABLES, new AlbumsCallable(this, (SimpleSQLiteQuery) query));
    }

    @Override
    public Object updateAlbumRows(List<AlbumEntity> albums, Continuation<? super Unit> continuation) {
        // Creates a new AlbumDaoImpl on each call only to reach its updateAdapter, then updates
        // every album by its key in one transaction.
        return write(() -> new AlbumDaoImpl(database).updateAdapter.handleMultiple(albums), continuation);
    }

    @Override
    public Object deleteOrphans(Continuation<? super Integer> continuation) {
        // Removes every artist that has no row in song_artist_map and resumes with the number
        // removed. No arguments are bound.
        return execute("DELETE FROM artist WHERE id NOT IN (SELECT artistId FROM song_artist_map)", continuation);
    }
}
