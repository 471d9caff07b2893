/*
 * Implements the download DAO with Room. Each method wraps its SQL work in a Callable and hands it
 * to CoroutinesRoom.execute, which runs it off the caller and resumes the continuation with the
 * result. The lookup builds its query per call. Deletion and insertion reuse the shared statement
 * objects created once in the constructor and run inside a transaction.
 */
package app.db.daos;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.song.model.DownloadEntity;

import androidx.room.CoroutinesRoom;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DownloadDaoImpl implements DownloadDao {
    public final RoomDatabase _db;
    public final DownloadInsertAdapter _insertAdapter;
    public final DownloadDeleteQuery _deleteQuery;

    public DownloadDaoImpl(RoomDatabase database) {
        _db = database;
        _insertAdapter = new DownloadInsertAdapter(database);
        _deleteQuery = new DownloadDeleteQuery(database);
    }

    @Override
    public final Object getById(long id, Continuation<? super DownloadEntity> continuation) {
        // The query object is acquired per call with one bind slot, and the id fills placeholder
        // 1.
        RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE id = ?", 1);
        _stmt.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Column lookups throw if the result set lacks "id" or "songId", so a schema
                // mismatch fails here instead of reading wrong columns.
                Cursor _cursor = DBUtil.query(DownloadDaoImpl.this._db, _stmt, false, null);
                DownloadEntity result;
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _columnIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "songId");
                    result = null;
                    // Only the first row is used; with no matching id the result stays null, which
                    // is what the caller receives.
                    if (_cursor.moveToFirst()) {
                        long _id = _cursor.getLong(_columnIndexOfId);
                        String songId = _cursor.isNull(_columnIndexOfSongId) ? null : _cursor.getString(_columnIndexOfSongId);
                        // The constructor takes songId before the id, the reverse of the column
                        // order.
                        result = new DownloadEntity(songId, _id);
                    }
                } finally {
                    _cursor.close();
                    // Releasing in finally returns the query object even when reading throws; the
                    // callable is therefore usable once.
                    _stmt.release();
                }
                return result;
            }
        };
        // The false flag runs the read outside a transaction. The returned Object is either the
        // entity or the coroutine suspension marker.
        return CoroutinesRoom.execute(this._db, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object deleteById(long id, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                DownloadDaoImpl dao = DownloadDaoImpl.this;
                DownloadDeleteQuery deleteQuery = dao._deleteQuery;
                SupportSQLiteStatement _stmt = deleteQuery.acquire();
                _stmt.bindLong(1, id);
                RoomDatabase db = dao._db;
                db.beginTransaction();
                try {
                    // The affected-row count is ignored, so deleting an absent id completes
                    // normally with no change.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Release follows endTransaction so the shared statement is handed back for
                    // reuse whether or not the delete threw.
                    deleteQuery.release(_stmt);
                }
            }
        };
        // The true flag makes Room run this write in its transaction context.
        return CoroutinesRoom.execute(this._db, true, callable, continuation);
    }

    @Override
    public final Object insert(DownloadEntity entity, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                DownloadDaoImpl dao = DownloadDaoImpl.this;
                RoomDatabase db = dao._db;
                db.beginTransaction();
                try {
                    // With OR ABORT, a duplicate id throws here. setTransactionSuccessful is then
                    // skipped, endTransaction rolls back, and the exception reaches the
                    // continuation.
                    dao._insertAdapter.insert(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this._db, true, callable, continuation);
    }
}
