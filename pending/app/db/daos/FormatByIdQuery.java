package app.db.daos;

import android.database.Cursor;

import androidx.activity.o_2;

import dbutil.CursorUtils;

import app.song.model.FormatEntity;

import java.util.concurrent.Callable;

import room.SqlQuery;

/**
 * Callable behind FormatDaoImpl.observeById. It gives the first matching format row, or null.
 */
public final class FormatByIdQuery implements Callable {
    public final FormatDaoImpl dao;
    public final SqlQuery statement;

    public FormatByIdQuery(FormatDaoImpl formatDaoImpl, SqlQuery sqlQuery) {
        this.dao = formatDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // No transaction or cancellation signal is used here. The result is re-queried on each
        // change to "format".
        Cursor query = CursorUtils.query(this.dao.database, this.statement, false);
        try {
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
                // Non-null columns are read directly, so a NULL stored in itag, bitrate or
                // contentLength reads as 0.
                formatEntity = new FormatEntity(query.isNull(columnIndexOf) ? null : query.getString(columnIndexOf), query.getInt(columnIndexOf2), query.isNull(columnIndexOf3) ? null : query.getString(columnIndexOf3), query.isNull(columnIndexOf4) ? null : query.getString(columnIndexOf4), query.getInt(columnIndexOf5), query.isNull(columnIndexOf6) ? null : Integer.valueOf(query.getInt(columnIndexOf6)), query.getLong(columnIndexOf7), query.isNull(columnIndexOf8) ? null : Double.valueOf(query.getDouble(columnIndexOf8)));
            }
            return formatEntity;
        } finally {
            query.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // The statement acquired in observeById is released only when this callable is collected.
        this.statement.release();
    }
}
