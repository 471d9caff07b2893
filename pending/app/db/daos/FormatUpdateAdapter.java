package app.db.daos;

import app.song.model.FormatEntity;

import room.EntityAdapter;
import room.RoomDatabase;

import sqlite.SqlStatement;

/**
 * Parameters 1 to 8 set every column, and parameter 9 is the id in the WHERE clause. Both copies
 * come from the same field, so the id never changes.
 */
public final class FormatUpdateAdapter extends EntityAdapter {
    public FormatUpdateAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override // room.EntityAdapter
    public final void bind(SqlStatement sQLiteStatement, Object obj) {
        FormatEntity formatEntity = (FormatEntity) obj;
        String str = formatEntity.id;
        if (str == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(str, 1);
        }
        sQLiteStatement.bindLong(2, formatEntity.itag);
        String str2 = formatEntity.mimeType;
        if (str2 == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindString(str2, 3);
        }
        String str3 = formatEntity.codecs;
        if (str3 == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindString(str3, 4);
        }
        sQLiteStatement.bindLong(5, formatEntity.bitrate);
        Integer num = formatEntity.sampleRate;
        if (num == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindLong(6, num.intValue());
        }
        sQLiteStatement.bindLong(7, formatEntity.contentLength);
        Double d = formatEntity.loudnessDb;
        if (d == null) {
            sQLiteStatement.bindNull(8);
        } else {
            sQLiteStatement.bindDouble(d.doubleValue(), 8);
        }
        // The id is bound again for the WHERE clause.
        String str4 = formatEntity.id;
        if (str4 == null) {
            sQLiteStatement.bindNull(9);
        } else {
            sQLiteStatement.bindString(str4, 9);
        }
    }

    @Override // room.EntityAdapter
    public final String createQuery() {
        // OR ABORT rolls back this statement on a constraint violation and throws. A null id
        // matches no row.
        return "UPDATE OR ABORT `format` SET `id` = ?,`itag` = ?,`mimeType` = ?,`codecs` = ?,`bitrate` = ?,`sampleRate` = ?,`contentLength` = ?,`loudnessDb` = ? WHERE `id` = ?";
    }
}
