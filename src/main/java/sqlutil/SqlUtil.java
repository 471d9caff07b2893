package sqlutil;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs a list of SQL statements on a database, one after the other.
 */
public final class SqlUtil {
    private SqlUtil() {
    }

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        // Runs in the given order; a statement that fails throws and stops the rest, and the ones
        // before it stay applied unless the caller holds a transaction.
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
