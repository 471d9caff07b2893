package app.db.daos;

import app.song.model.FormatEntity;

import room.EntityAdapter;
import room.RoomDatabase;

import sqlite.SqlStatement;

/**
 * The 1 passed to super is kept as in the code. The bind order must match the column list in
 * createQuery.
 */
public final class FormatInsertAdapter extends EntityAdapter {
    public FormatInsertAdapter(RoomDatabase database) {
        super(database, 1);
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
    }

    @Override // room.EntityAdapter
    public final String createQuery() {
        // OR IGNORE skips a row that violates a constraint, such as a duplicate id, without
        // raising an error.
        return "INSERT OR IGNORE INTO `format` (`id`,`itag`,`mimeType`,`codecs`,`bitrate`,`sampleRate`,`contentLength`,`loudnessDb`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
