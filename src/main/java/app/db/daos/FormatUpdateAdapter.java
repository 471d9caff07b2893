/*
 * Binds a FormatEntity to an UPDATE of every format column, keyed by its id. Room's update adapter
 * compiles createQuery and calls bind with one entity for each row it updates.
 */
package app.db.daos;

import app.song.model.FormatEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FormatUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public FormatUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        FormatEntity formatEntity = (FormatEntity) obj;
        String str = formatEntity.id;
        if (str == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, str);
        }
        // Primitive fields cannot be null, so they need no NULL branch.
        sQLiteStatement.bindLong(2, formatEntity.itag);
        String str2 = formatEntity.mimeType;
        if (str2 == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindString(3, str2);
        }
        String str3 = formatEntity.codecs;
        if (str3 == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindString(4, str3);
        }
        sQLiteStatement.bindLong(5, formatEntity.bitrate);
        // Absent sample rates are written as NULL, clearing any stored value.
        Integer num = formatEntity.sampleRate;
        if (num == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindLong(6, num.intValue());
        }
        sQLiteStatement.bindLong(7, formatEntity.contentLength);
        // Written as REAL, or as NULL when loudness is unknown.
        Double d = formatEntity.loudnessDb;
        if (d == null) {
            sQLiteStatement.bindNull(8);
        } else {
            sQLiteStatement.bindDouble(8, d.doubleValue());
        }
        // The id is bound again for the WHERE clause.
        String str4 = formatEntity.id;
        // A null id binds NULL here, which matches no row, so nothing is updated.
        if (str4 == null) {
            sQLiteStatement.bindNull(9);
        } else {
            sQLiteStatement.bindString(9, str4);
        }
    }

    @Override // room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // OR ABORT means a constraint failure undoes this statement and throws, rather than being
        // skipped silently.
        return "UPDATE OR ABORT `format` SET `id` = ?,`itag` = ?,`mimeType` = ?,`codecs` = ?,`bitrate` = ?,`sampleRate` = ?,`contentLength` = ?,`loudnessDb` = ? WHERE `id` = ?";
    }
}
