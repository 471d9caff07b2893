/*
 * Reads and writes rows of the lyrics table, keyed by id, as suspend calls and a Flow through
 * Room. Insert and update pass this DAO and the request to separate callables on Room's write
 * path. The two adapters built in the constructor bind an id and its lyrics text. Reads bind the
 * key into a RoomSQLiteQuery on the caller's thread before Room runs it.
 */
package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.song.model.LyricsRequest;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Lyrics DAO: one row of lyrics per media id.
 */
public final class LyricsDaoImpl implements LyricsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<LyricsRequest> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<LyricsRequest> updateAdapter;

    public LyricsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LyricsRequest>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE: a request whose id conflicts with a stored row is skipped, and the
                // stored lyrics stay as they are.
                return "INSERT OR IGNORE INTO `lyrics` (`id`,`lyrics`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LyricsRequest entity) {
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.lyrics);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<LyricsRequest>(database) {
            @Override
            public String createQuery() {
                // Placeholder 3 binds the same id as placeholder 1, so the row is matched and
                // rewritten under its own id. A request with no stored row changes nothing. OR
                // ABORT rolls back and throws on a constraint failure.
                return "UPDATE OR ABORT `lyrics` SET `id` = ?,`lyrics` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LyricsRequest entity) {
                statement.bindString(1, entity.id);
                statement.bindString(2, entity.lyrics);
                statement.bindString(3, entity.id);
            }
        };
    }

    @Override
    public Object insert(LyricsRequest request, Continuation<? super Long> continuation) {
        // PlaylistIdInsert runs on Room's write path, and the Long result comes from that
        // callable.
        return CoroutinesRoom.execute(database, true, new PlaylistIdInsert(this, request), continuation);
    }

    @Override
    public Object update(LyricsRequest request, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new PlaylistEntryWrite(this, request), continuation);
    }

    @Override
    public Object exists(String key, Continuation<? super Boolean> continuation) {
        // The key is bound now, but the query runs later on Room's executor and is released in
        // finally, so each call must acquire its own statement.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM lyrics WHERE id = ?)", 1);
        statement.bindString(1, key);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // An empty cursor or a 0 both map to false.
                    return cursor.moveToFirst() && cursor.getInt(0) != 0;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<LyricsRequest> observeByKey(String key) {
        // Bound once and never released here, because the Flow re-runs this same statement each
        // time the lyrics table changes.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM lyrics WHERE id = ?", 1);
        statement.bindString(1, key);
        return CoroutinesRoom.createFlow(database, false, new String[]{"lyrics"}, new SongLyricsCallable(this, statement));
    }

    @Override
    public Object upsert(LyricsRequest request, Continuation<? super Unit> continuation) {
        // Uses the interface's default upsert unchanged.
        return LyricsDao.super.upsert(request, continuation);
    }
}
