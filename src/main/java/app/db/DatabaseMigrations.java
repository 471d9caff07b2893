package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import migration.AutoMigration_3_4;
import migration.AutoMigration_2_3;

/** The library database's migrations, and the step that makes its file whole before it is copied. */
public final class DatabaseMigrations {
    /** The schema steps up to the current version (2 to 3, 3 to 4). */
    public static final Migration[] MIGRATION = {new AutoMigration_2_3(), new AutoMigration_3_4()};

    private DatabaseMigrations() {
    }

    /** Writes the write-ahead log back into the database file, so the file alone holds every row. */
    public static void prepare(RoomDatabase database) {
        try (Cursor cursor = database.query("PRAGMA wal_checkpoint(FULL)", null)) {
            cursor.moveToFirst();
        }
    }
}
