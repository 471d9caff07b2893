package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration from version 3 to 4: adds the `lyrics` table that keeps the lyrics chosen for
 * each media id.
 */
public final class AutoMigration_3_4 extends Migration {
    public AutoMigration_3_4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // id is the primary key, so each media id keeps a single lyrics row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
