/*
 * Implements FormatDao over Room's database: it reads formats by id, inserts and updates them, and
 * observes them as a Flow. One-shot reads and writes go through CoroutinesRoom.execute, which
 * suspends the caller while the Callable runs. The insert and update adapters are built once here
 * from the same database, and the insert and update Callables read them back through this object.
 * The observe path hands a FormatByIdQuery to createFlow, which re-runs it whenever the format
 * table is invalidated.
 */
package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import app.song.model.FormatEntity;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FormatDaoImpl implements FormatDao {
    public final RoomDatabase database;
    /**
     * Uses INSERT OR IGNORE, so a duplicate id is skipped rather than raising an error.
     */
    public final FormatInsertAdapter insertAdapter;
    /**
     * Rewrites the row matching the entity's id.
     */
    public final FormatUpdateAdapter updateAdapter;

    public FormatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new FormatInsertAdapter(database);
        this.updateAdapter = new FormatUpdateAdapter(database);
    }

    @Override // app.db.daos.FormatDao
    public final Object findByName(String str, Continuation<? super FormatEntity> continuation) {
        // The statement has a single argument, so the count passed to acquire is 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM format WHERE id = ?", 1);
        // A null id is bound as SQL NULL; "id = NULL" never matches, so the result is then null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false means no transaction is opened, since this is a single read. The signal lets
        // cancelling the coroutine stop the query.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                Cursor query = DBUtil.query(FormatDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndexOf = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(query, "itag");
                    int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(query, "mimeType");
                    int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(query, "codecs");
                    int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(query, "bitrate");
                    int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(query, "sampleRate");
                    int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(query, "contentLength");
                    int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(query, "loudnessDb");
                    FormatEntity formatEntity = null;
                    if (query.moveToFirst()) {
                        formatEntity = new FormatEntity(query.isNull(columnIndexOf) ? null : query.getString(columnIndexOf), query.getInt(columnIndexOf2), query.isNull(columnIndexOf3) ? null : query.getString(columnIndexOf3), query.isNull(columnIndexOf4) ? null : query.getString(columnIndexOf4), query.getInt(columnIndexOf5), query.isNull(columnIndexOf6) ? null : Integer.valueOf(query.getInt(columnIndexOf6)), query.getLong(columnIndexOf7), query.isNull(columnIndexOf8) ? null : Double.valueOf(query.getDouble(columnIndexOf8)));
                    }
                    return formatEntity;
                } finally {
                    query.close();
                    // This query runs only once, so the statement goes back to Room right after
                    // use, unlike the flow path.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.db.daos.FormatDao
    public final Object insert(FormatEntity formatEntity, Continuation continuation) {
        // true marks a write; the coroutine receives the new row id as a Long.
        return CoroutinesRoom.execute(this.database, true, new FormatInsertCallable(this, formatEntity), continuation);
    }

    @Override // app.db.daos.FormatDao
    public final Object update(FormatEntity formatEntity, Continuation continuation) {
        // Completes with Unit once the update is committed.
        return CoroutinesRoom.execute(this.database, true, new FormatUpdateCallable(this, formatEntity), continuation);
    }

    @Override // app.db.daos.FormatDao
    public final Flow observeById(String str) {
        // Built per call and owned by the returned flow's query object.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM format WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // Table list names what Room watches: any write to "format" triggers a fresh read and a
        // new emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"format"}, new FormatByIdQuery(this, acquire));
    }

    @Override // app.db.daos.FormatDao
    public final Object upsert(FormatEntity formatEntity, Continuation<? super Unit> continuation) {
        // Delegates to FormatDao's default method, so the upsert logic lives in the interface.
        return FormatDao.super.upsert(formatEntity, continuation);
    }
}
