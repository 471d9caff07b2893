package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.o_2;

import com.google.android.gms.internal.ads.xe_2;

import coroutines.Continuation;

import dbutil.CursorUtils;

import app.song.model.FormatEntity;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.o0_2;

import lang.Unit;

import room.RoomDatabase;
import room.SqlQuery;

/**
 * Format DAO. The insert adapter ignores conflicts, and the update adapter matches on id.
 */
public final class FormatDaoImpl implements FormatDao {
    public final RoomDatabase database;
    public final FormatInsertAdapter insertAdapter;
    public final FormatUpdateAdapter updateAdapter;

    public FormatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new FormatInsertAdapter(database);
        this.updateAdapter = new FormatUpdateAdapter(database);
    }

    @Override // app.db.daos.FormatDao
    public final Object getById(String str, Continuation<? super FormatEntity> continuation) {
        // A one-shot query with one argument. A null id is bound as NULL, and since "id = NULL" is
        // never true, that finds no row.
        final SqlQuery acquire = SqlQuery.acquire("SELECT * FROM format WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(str, 1);
        }
        // The signal lets the coroutine call cancel the cursor query if the caller is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return xe_2.f(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public final Object call() {
                Cursor query = CursorUtils.query(FormatDaoImpl.this.database, acquire, false);
                try {
                    // Columns are looked up by name because SELECT * does not fix the column
                    // order.
                    int columnIndexOf = o_2.g(query, "id");
                    int columnIndexOf2 = o_2.g(query, "itag");
                    int columnIndexOf3 = o_2.g(query, "mimeType");
                    int columnIndexOf4 = o_2.g(query, "codecs");
                    int columnIndexOf5 = o_2.g(query, "bitrate");
                    int columnIndexOf6 = o_2.g(query, "sampleRate");
                    int columnIndexOf7 = o_2.g(query, "contentLength");
                    int columnIndexOf8 = o_2.g(query, "loudnessDb");
                    FormatEntity formatEntity = null;
                    if (query.moveToFirst()) {
                        // Nullable columns are checked with isNull. itag, bitrate and
                        // contentLength are read directly, so a NULL in them becomes 0.
                        formatEntity = new FormatEntity(query.isNull(columnIndexOf) ? null : query.getString(columnIndexOf), query.getInt(columnIndexOf2), query.isNull(columnIndexOf3) ? null : query.getString(columnIndexOf3), query.isNull(columnIndexOf4) ? null : query.getString(columnIndexOf4), query.getInt(columnIndexOf5), query.isNull(columnIndexOf6) ? null : Integer.valueOf(query.getInt(columnIndexOf6)), query.getLong(columnIndexOf7), query.isNull(columnIndexOf8) ? null : Double.valueOf(query.getDouble(columnIndexOf8)));
                    }
                    return formatEntity;
                } finally {
                    query.close();
                    // This query runs once, so its statement is released here. The observed
                    // variant releases in finalize instead.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // app.db.daos.FormatDao
    public final Object insert(FormatEntity formatEntity, FormatDaoContinuation continuation) {
        // The result is the row id from insertAndReturnId. Under INSERT OR IGNORE, a conflict
        // inserts nothing.
        return xe_2.d(this.database, new FormatInsertCallable(this, formatEntity), continuation);
    }

    @Override // app.db.daos.FormatDao
    public final Object update(FormatEntity formatEntity, FormatDaoContinuation continuation) {
        return xe_2.d(this.database, new FormatUpdateCallable(this, formatEntity), continuation);
    }

    @Override // app.db.daos.FormatDao
    public final o0_2 observeById(String str) {
        final SqlQuery acquire = SqlQuery.acquire("SELECT * FROM format WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(str, 1);
        }
        // The flow re-runs FormatByIdQuery whenever the "format" table changes. The acquired
        // statement belongs to that callable.
        return xe_2.c(this.database, false, new String[]{"format"}, new FormatByIdQuery(this, acquire));
    }

    @Override // app.db.daos.FormatDao
    public final Object upsert(FormatEntity formatEntity, Continuation<? super Unit> continuation) {
        return FormatDao.DefaultImpls.upsert(this, formatEntity, continuation);
    }
}
