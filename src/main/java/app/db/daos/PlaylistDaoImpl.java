/*
 * Stores playlists and their ordered song rows through Room, and exposes them as suspend calls and
 * Flows. Playlist rows are bound by bindPlaylist and song rows by bindSong; each is shared by an
 * IGNORE adapter, a REPLACE adapter and an update adapter, so column order lives in one place.
 * Writes run in write, which wraps a Runnable in a transaction, or in update, which compiles,
 * binds and runs one SQL statement inside write. Listings build on LIST, which adds a song count,
 * and re-emit on any change to TABLES. loadThumbnails fills the preview thumbnails for a set of
 * playlist ids.
 */
package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converters.DateConverter;
import app.song.model.Album;
import app.song.model.AlbumDetail;
import app.song.model.PlaylistSong;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Playlist DAO: the `playlist` table and its songs (playlist_song_map, previews from
 * playlist_song_map_preview).
 */
public final class PlaylistDaoImpl implements PlaylistDao {
    /**
     * Tables read by playlist listings, their song counts and their preview thumbnails. A change
     * to any of them re-runs every Flow built with this array.
     */
    static final String[] TABLES = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
    /**
     * Selects every playlist column plus a songCount counted from playlist_song_map. Callers
     * append a WHERE or ORDER BY clause, so this text must stay free of either.
     */
    static final String LIST = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist";

    public final RoomDatabase database;
    public final DateConverter dateConverter = new DateConverter();
    public final EntityInsertionAdapter<PlaylistSong> songInsertAdapter;
    public final EntityInsertionAdapter<PlaylistSong> songReplaceAdapter;
    public final EntityDeletionOrUpdateAdapter<PlaylistSong> songUpdateAdapter;
    public final EntityInsertionAdapter<Album> playlistInsertAdapter;
    public final EntityInsertionAdapter<Album> playlistReplaceAdapter;
    public final EntityDeletionOrUpdateAdapter<Album> playlistUpdateAdapter;
    public final EntityDeletionOrUpdateAdapter<Album> playlistDeleteAdapter;

    public PlaylistDaoImpl(RoomDatabase database) {
        this.database = database;
        this.songInsertAdapter = songInsertion(database, "IGNORE");
        this.songReplaceAdapter = songInsertion(database, "REPLACE");
        this.songUpdateAdapter = new EntityDeletionOrUpdateAdapter<PlaylistSong>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 4 are bound by bindSong and the fifth, the WHERE id, from
                // row.id, so the row is matched by its numeric id.
                return "UPDATE OR ABORT `playlist_song_map` SET `id` = ?,`playlistId` = ?,`songId` = ?,`position` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaylistSong row) {
                bindSong(statement, row);
                statement.bindLong(5, row.id);
            }
        };
        this.playlistInsertAdapter = playlistInsertion(database, "IGNORE");
        this.playlistReplaceAdapter = playlistInsertion(database, "REPLACE");
        this.playlistUpdateAdapter = new EntityDeletionOrUpdateAdapter<Album>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `playlist` SET `id` = ?,`name` = ?,`author` = ?,`authorId` = ?,`year` = ?,`thumbnailUrl` = ?,`createDate` = ?,`lastUpdateTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Album playlist) {
                bindPlaylist(statement, playlist);
                statement.bindString(9, playlist.id);
            }
        };
        this.playlistDeleteAdapter = new EntityDeletionOrUpdateAdapter<Album>(database) {
            @Override
            public String createQuery() {
                // Deletes by id only; the rest of the Album is not read.
                return "DELETE FROM `playlist` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Album playlist) {
                statement.bindString(1, playlist.id);
            }
        };
    }

    /**
     * conflict is pasted into the SQL as the conflict clause, so it must be a SQLite conflict
     * keyword such as IGNORE or REPLACE. nullif(?, 0) turns an id of 0 into NULL, while a nonzero
     * id such as 7 is inserted as given.
     */
    static EntityInsertionAdapter<PlaylistSong> songInsertion(RoomDatabase database, String conflict) {
        return new EntityInsertionAdapter<PlaylistSong>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR " + conflict + " INTO `playlist_song_map` (`id`,`playlistId`,`songId`,`position`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlaylistSong row) {
                bindSong(statement, row);
            }
        };
    }

    /**
     * Binds placeholders 1 to 4 in the column order shared by the insert and update queries;
     * position is stored as a long.
     */
    static void bindSong(SupportSQLiteStatement statement, PlaylistSong row) {
        statement.bindLong(1, row.id);
        statement.bindString(2, row.playlistId);
        statement.bindString(3, row.songId);
        statement.bindLong(4, row.position);
    }

    /**
     * Same conflict rule as songInsertion: the keyword is concatenated into the SQL text.
     */
    static EntityInsertionAdapter<Album> playlistInsertion(RoomDatabase database, String conflict) {
        return new EntityInsertionAdapter<Album>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR " + conflict + " INTO `playlist` (`id`,`name`,`author`,`authorId`,`year`,`thumbnailUrl`,`createDate`,`lastUpdateTime`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Album playlist) {
                bindPlaylist(statement, playlist);
            }
        };
    }

    /**
     * Binds 1 to 8 in the playlist column order. year is a nullable boxed number, so a null year
     * is bound as SQL NULL; unboxing it would throw NullPointerException.
     */
    static void bindPlaylist(SupportSQLiteStatement statement, Album playlist) {
        statement.bindString(1, playlist.id);
        statement.bindString(2, playlist.name);
        SongDao2Impl.bindNullable(statement, 3, playlist.author);
        SongDao2Impl.bindNullable(statement, 4, playlist.authorId);
        if (playlist.year == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, playlist.year);
        }
        SongDao2Impl.bindNullable(statement, 6, playlist.thumbnailUrl);
        statement.bindLong(7, DateConverter.dateToTimestamp(playlist.createDate));
        statement.bindLong(8, DateConverter.dateToTimestamp(playlist.lastUpdateTime));
    }

    /**
     * Same transaction wrapper as the artist DAO: if body throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the work back.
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
     * Compiles sql on every call and binds args by their Java type through SimpleSQLiteQuery.bind,
     * at positions 1, 2 and so on, so args must match the placeholders one to one.
     */
    private Object update(String sql, Continuation continuation, Object... args) {
        return write(() -> {
            SupportSQLiteStatement statement = database.compileStatement(sql);
            SimpleSQLiteQuery.bind(statement, args);
            statement.executeUpdateDelete();
        }, continuation);
    }

    private Flow<List<PlaylistSong>> songs(RoomSQLiteQuery statement) {
        // Re-runs only when playlist_song_map changes; PlaylistSongsCallable turns the rows into
        // PlaylistSong objects.
        return CoroutinesRoom.createFlow(database, false, new String[]{"playlist_song_map"}, new PlaylistSongsCallable(this, statement));
    }

    @Override
    public Object insertSong(Album playlist, Continuation<? super Unit> continuation) {
        // IGNORE: a playlist that conflicts with a stored row is skipped.
        return write(() -> playlistInsertAdapter.insert(playlist), continuation);
    }

    @Override
    public Object deleteByName(String id, Continuation<? super Unit> continuation) {
        // This statement deletes only the playlist row.
        return update("DELETE FROM playlist WHERE id = ?", continuation, id);
    }

    @Override
    public Object updateEntry(PlaylistSong row, Continuation<? super Unit> continuation) {
        return write(() -> songUpdateAdapter.handle(row), continuation);
    }

    @Override
    public Object removeAt(String playlistId, int position, Continuation<? super Unit> continuation) {
        // Removes the song row at that position. Later rows keep their positions, so a gap is left
        // in the numbering.
        return update("DELETE FROM playlist_song_map WHERE playlistId = ? AND position = ?", continuation, playlistId, position);
    }

    @Override
    public Object findByName(String id, Continuation<? super AlbumDetail> continuation) {
        // Filters the listing query to one id inside a transaction, and resumes with the first
        // result or null.
        return CoroutinesRoom.execute(database, true, new CancellationSignal(), new Callable<AlbumDetail>() {
            @Override
            public AlbumDetail call() {
                List<AlbumDetail> list = (List<AlbumDetail>) new ArtistsWithSongsQuery(PlaylistDaoImpl.this, SongDao2Impl.query(LIST + " WHERE id = ?", id)).call();
                return list.isEmpty() ? null : list.get(0);
            }
        }, continuation);
    }

    @Override
    public Flow<AlbumDetail> observeByName(String id) {
        // Emits the playlist with this id, or null while it does not exist, and re-emits on
        // changes to any table in TABLES.
        Flow<List<AlbumDetail>> list = CoroutinesRoom.createFlow(database, true, TABLES, new ArtistsWithSongsQuery(this, SongDao2Impl.query(LIST + " WHERE id = ?", id)));
        return FlowKt.map(list, (items, continuation) -> items.isEmpty() ? null : items.get(0));
    }

    @Override
    public Flow<List<PlaylistSong>> observeQuery(SupportSQLiteQuery query) {
        // copyFrom copies the caller's SQL and bindings into a RoomSQLiteQuery, which
        // PlaylistSongsCallable takes.
        return songs(RoomSQLiteQuery.copyFrom(query));
    }

    @Override
    public Flow<List<PlaylistSong>> observeSongs(String playlistId) {
        return songs(SongDao2Impl.query("SELECT * FROM playlist_song_map WHERE playlistId = ? ORDER BY position ASC", playlistId));
    }

    @Override
    public Object getSongAt(String playlistId, int position, Continuation<? super PlaylistSong> continuation) {
        // LIMIT 1 plus first-or-null: if two rows share a position only one is returned, and the
        // query does not fix which.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM playlist_song_map WHERE playlistId = ? AND position = ? LIMIT 1", 2);
        statement.bindString(1, playlistId);
        statement.bindLong(2, position);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<PlaylistSong>() {
            @Override
            public PlaylistSong call() {
                List<PlaylistSong> list = new PlaylistSongsCallable(PlaylistDaoImpl.this, statement).call();
                return list.isEmpty() ? null : list.get(0);
            }
        }, continuation);
    }

    @Override
    public Object getSongsFrom(String playlistId, int position, Continuation<? super List<PlaylistSong>> continuation) {
        // Returns rows from position onward in ascending order; for example, position 3 over rows
        // at 1 to 5 gives 3, 4 and 5.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM playlist_song_map WHERE playlistId = ? AND position >= ? ORDER BY position ASC", 2);
        statement.bindString(1, playlistId);
        statement.bindLong(2, position);
        return CoroutinesRoom.execute(database, true, new CancellationSignal(), new PlaylistSongsCallable(this, statement), continuation);
    }

    @Override
    public Object insertSongReturningId(Album playlist, Continuation<? super Long> continuation) {
        // REPLACE: a playlist that conflicts with a stored row overwrites it, and the call resumes
        // with the inserted row id.
        return CoroutinesRoom.execute(database, true, () -> playlistReplaceAdapter.insertAndReturnId(playlist), continuation);
    }

    @Override
    public Object insertSongs(List<Album> playlists, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new PlaylistInsertAllCallable(this, playlists), continuation);
    }

    @Override
    public Object removeSongAt(String playlistId, int position, Continuation<? super Unit> continuation) {
        // Same statement as removeAt.
        return removeAt(playlistId, position, continuation);
    }

    @Override
    public Object swapSongs(String playlistId, int oldPos, int newPos, Continuation<? super Unit> continuation) {
        // Swaps two rows in one statement: with oldPos 2 and newPos 5, the row at 2 matches the
        // CASE and gets 5, and the row at 5 falls to ELSE and gets 2. Arguments bind in order:
        // oldPos, newPos and oldPos for the CASE, then playlistId, oldPos and newPos for the
        // WHERE.
        return update("UPDATE playlist_song_map SET position = (CASE WHEN position = ? THEN ? ELSE ? END) WHERE playlistId = ? AND (position = ? OR position = ?)", continuation, oldPos, newPos, oldPos, playlistId, oldPos, newPos);
    }

    @Override
    public Object moveSong(String playlistId, int oldPosition, int newPosition, Continuation<? super Unit> continuation) {
        // Only rows at oldPosition change; rows between the two positions are not shifted.
        return update("UPDATE playlist_song_map SET position = ? WHERE playlistId = ? AND position = ?", continuation, newPosition, playlistId, oldPosition);
    }

    @Override
    public Object insertAll(ArrayList<PlaylistSong> rows, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    // IGNORE: ids come back in input order, and an ignored row reports -1.
                    List<Long> ids = songInsertAdapter.insertAndReturnIdsList(rows);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAll(ArrayList<PlaylistSong> rows, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new SongUpdateAllCallable(this, rows), continuation);
    }

    @Override
    public Object replaceSongs(ArrayList<PlaylistSong> rows, Continuation<? super Unit> continuation) {
        // REPLACE: a row that conflicts with a stored one overwrites it, all inside one
        // transaction.
        return write(() -> songReplaceAdapter.insert(rows), continuation);
    }

    @Override
    public Flow<List<AlbumDetail>> observePlaylists() {
        // Lists every playlist, newest createDate first.
        return CoroutinesRoom.createFlow(database, true, TABLES, new ArtistsWithSongsQuery(this, SongDao2Impl.query(LIST + " ORDER BY createDate DESC")));
    }

    @Override
    public Flow<List<AlbumDetail>> observePlaylists(SupportSQLiteQuery query) {
        // The cast requires a SimpleSQLiteQuery; any other query type throws ClassCastException
        // here.
        return CoroutinesRoom.createFlow(database, true, TABLES, new AlbumDetailsCallable(this, (SimpleSQLiteQuery) query));
    }

    @Override
    public Object updatePlaylists(List<Album> playlists, Continuation<? super Unit> continuation) {
        // The list is copied into an ArrayList before being handed to the callable.
        return CoroutinesRoom.execute(database, true, new PlaylistUpdateAllCallable(this, new ArrayList<>(playlists)), continuation);
    }

    @Override
    public Object deletePlaylists(List<Album> playlists, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new PlaylistDeleteAllCallable(this, new ArrayList<>(playlists)), continuation);
    }

    /** Fills each playlist id's list with the thumbnails of its first songs, in their order. */
    public void loadThumbnails(ArrayMap<String, ArrayList<String>> map) {
        // Returning on an empty map also avoids building an IN () clause with no placeholders.
        if (map.isEmpty()) {
            return;
        }
        // Copying the keys into a list gives one placeholder per key and binds the ids in the same
        // order.
        List<String> ids = new ArrayList<>(map.keySet());
        // Ordering by preview position means each playlist's thumbnails are appended in that
        // order. For example, ids A and B with preview rows A at 0, B at 0 and A at 1 give A two
        // entries and B one.
        RoomSQLiteQuery statement = SongDao2Impl.query("SELECT playlist_song_map_preview.playlistId, song.thumbnailUrl FROM playlist_song_map_preview JOIN song ON song.id = playlist_song_map_preview.songId WHERE playlist_song_map_preview.playlistId IN (" + SongDao2Impl.placeholders(ids.size()) + ") ORDER BY playlist_song_map_preview.position", ids.toArray(new String[0]));
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            while (cursor.moveToNext()) {
                ArrayList<String> list = map.get(cursor.getString(0));
                // Rows whose id has no list in the map are skipped, and so is a null thumbnail, so
                // a list can hold fewer entries than the playlist has preview rows.
                if (list != null && !cursor.isNull(1)) {
                    list.add(cursor.getString(1));
                }
            }
        } finally {
            // Closing and releasing in finally frees the cursor and the query even if reading
            // throws.
            cursor.close();
            statement.release();
        }
    }
}
