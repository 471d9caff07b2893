/*
 * Maps the first row of a format query to a FormatEntity, or returns null when nothing matches.
 * FormatDaoImpl.observeById passes it to Room's createFlow, which runs it again whenever the
 * format table changes. For that reason the statement is kept alive between runs and released only
 * when this object is finalized.
 */
package app.db.daos;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import app.song.model.FormatEntity;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class FormatByIdQuery implements Callable {
    public final FormatDaoImpl dao;
    /**
     * Bound once by the caller and reused on every re-run of the flow.
     */
    public final RoomSQLiteQuery statement;

    public FormatByIdQuery(FormatDaoImpl formatDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = formatDaoImpl;
        this.statement = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs outside a transaction, since only a single select is read.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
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
            // Only the first row is mapped; since the query matches by id, at most one row is
            // expected.
            if (query.moveToFirst()) {
                // sampleRate and loudnessDb are boxed and stay null for SQL NULL, while bitrate
                // and contentLength read NULL as a number.
                formatEntity = new FormatEntity(query.isNull(columnIndexOf) ? null : query.getString(columnIndexOf), query.getInt(columnIndexOf2), query.isNull(columnIndexOf3) ? null : query.getString(columnIndexOf3), query.isNull(columnIndexOf4) ? null : query.getString(columnIndexOf4), query.getInt(columnIndexOf5), query.isNull(columnIndexOf6) ? null : Integer.valueOf(query.getInt(columnIndexOf6)), query.getLong(columnIndexOf7), query.isNull(columnIndexOf8) ? null : Double.valueOf(query.getDouble(columnIndexOf8)));
            }
            return formatEntity;
        } finally {
            query.close();
        }
    }

    @Override // java.lang.Object
    public final void finalize() {
        // Returns the statement to Room only at garbage collection, because the flow may call this
        // many times.
        this.statement.release();
    }
}
