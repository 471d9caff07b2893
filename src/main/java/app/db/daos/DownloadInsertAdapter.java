/*
 * Writes download rows through Room's insertion adapter. Placeholder 1 takes the id and
 * placeholder 2 takes songId. OR ABORT makes an insert with an existing id fail.
 */
package app.db.daos;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.song.model.DownloadEntity;

public final class DownloadInsertAdapter extends EntityInsertionAdapter {
    public DownloadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `download` (`id`,`songId`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        DownloadEntity entity = (DownloadEntity) o;
        statement.bindLong(1, entity.id);
        String songId = entity.songId;
        // A null songId is bound as SQL NULL, so the stored column is NULL rather than a text
        // value.
        if (songId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, songId);
        }
    }
}
