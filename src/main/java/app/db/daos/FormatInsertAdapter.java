/*
 * Binds a FormatEntity's eight fields to positional parameters of an INSERT OR IGNORE into the
 * format table. Room's EntityInsertionAdapter compiles createQuery and calls bind for each entity
 * it inserts.
 */
package app.db.daos;

import app.song.model.FormatEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FormatInsertAdapter extends EntityInsertionAdapter {
    public FormatInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        FormatEntity formatEntity = (FormatEntity) obj;
        String str = formatEntity.id;
        if (str == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, str);
        }
        // itag and bitrate are primitive ints, so they are always bound as numbers, never as NULL.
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
        // sampleRate may be absent, so it is bound as NULL rather than as zero.
        Integer num = formatEntity.sampleRate;
        if (num == null) {
            sQLiteStatement.bindNull(6);
        } else {
            sQLiteStatement.bindLong(6, num.intValue());
        }
        sQLiteStatement.bindLong(7, formatEntity.contentLength);
        // Bound as REAL; a missing loudness becomes NULL instead of 0.0.
        Double d = formatEntity.loudnessDb;
        if (d == null) {
            sQLiteStatement.bindNull(8);
        } else {
            sQLiteStatement.bindDouble(8, d.doubleValue());
        }
    }

    @Override // room.EntityInsertionAdapter
    public final String createQuery() {
        // Conflicts on an existing row are ignored, so a second insert of the same id leaves the
        // first row in place.
        return "INSERT OR IGNORE INTO `format` (`id`,`itag`,`mimeType`,`codecs`,`bitrate`,`sampleRate`,`contentLength`,`loudnessDb`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
