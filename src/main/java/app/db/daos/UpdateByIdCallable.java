/*
 * Runs the dao's shared addPlayTimeStatement once inside a transaction, binding the long field as
 * parameter 1 and the string, or NULL, as parameter 2. The statement is acquired before the
 * transaction and released after it ends, on success or failure.
 */
package app.db.daos;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateByIdCallable implements Callable<Unit> {
    public final long id;
    public final String value;
    public final SongDao2Impl dao;


    @Override
    public final Unit call() {
        SharedSQLiteStatement updateStatement = dao.addPlayTimeStatement;
        SupportSQLiteStatement statement = updateStatement.acquire();
        // Binding order follows the statement's placeholders, the long first and the string
        // second; swapping the two would put each value on the wrong placeholder.
        statement.bindLong(1, id);

        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            statement.execute();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
            updateStatement.release(statement);
        }
    }

    public UpdateByIdCallable(SongDao2Impl dao, long id, String value) {
        this.dao = dao;
        this.id = id;
        this.value = value;
    }
}
