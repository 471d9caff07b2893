/*
 * Implements the search history operations on a RoomDatabase by wrapping each one in a Callable
 * run through CoroutinesRoom.execute. Writes pass true as the transaction flag and also open their
 * own transaction inside the callable, while reads pass false. The three write helpers are created
 * once in the constructor and share the database. Delete statements are acquired on each call and
 * released after the transaction ends. Read queries are acquired on each call and released once
 * their cursor closes.
 */
package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;

import app.song.model.SearchHistoryItem;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {

    public final RoomDatabase database;
    public final SearchHistoryInsertAdapter insertionAdapter;
    public final SearchHistoryDeleteByQueryStatement deleteQueryAdapter;
    public final SearchHistoryDeleteAllStatement deleteAllAdapter;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SearchHistoryInsertAdapter(database);
        this.deleteQueryAdapter = new SearchHistoryDeleteByQueryStatement(database);
        this.deleteAllAdapter = new SearchHistoryDeleteAllStatement(database);
    }

    @Override
    public final Object insert(SearchHistoryItem searchHistoryItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                (
                        new Callable<Unit>() {
                            @Override
                            public Unit call() {
                                database.beginTransaction();
                                try {
                                    // The adapter's INSERT OR REPLACE means an item that reuses an
                                    // existing id overwrites that row instead of failing.
                                    insertionAdapter.insert(searchHistoryItem);
                                    database.setTransactionSuccessful();
                                    return Unit.INSTANCE;
                                } finally {
                                    database.endTransaction();
                                }
                            }
                        }
                ),
                continuation
        );
    }

    @Override
    public final Object deleteByQuery(String query, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        SupportSQLiteStatement statement = deleteQueryAdapter.acquire();

                        // Binding NULL makes the condition `query` = NULL, which in SQL matches no
                        // row, so a null query deletes nothing.
                        if (query == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, query);
                        }

                        // Binding happens before the transaction opens; only execute needs to run
                        // inside it.
                        database.beginTransaction();
                        try {
                            statement.execute();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // Runs after endTransaction and even when execute throws, so the
                            // shared statement always goes back to its adapter.
                            deleteQueryAdapter.release(statement);
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        SharedSQLiteStatement adapter = deleteAllAdapter;
                        SupportSQLiteStatement statement = adapter.acquire();

                        database.beginTransaction();
                        try {
                            // This statement has no parameters and removes every row of
                            // search_history.
                            statement.execute();
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                            adapter.release(statement);
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public final Object getAll(Continuation<? super List<SearchHistoryItem>> continuation) {

        // A fresh query object is taken on each call and released in the callable's finally block,
        // so it is used only once. ORDER BY id DESC lists the highest id first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY id DESC", 0);

        return CoroutinesRoom.execute(
                database,
                false,
                new CancellationSignal(),
                new Callable<List<SearchHistoryItem>>() {
                    @Override
                    public List<SearchHistoryItem> call() {

                        RoomDatabase database = SearchHistoryDaoImpl.this.database;
                        RoomSQLiteQuery stmt = statement;

                        Cursor cursor = DBUtil.query(database, stmt, false, null);
                        try {
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");

                            List<SearchHistoryItem> list = new ArrayList<>(cursor.getCount());

                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);

                                // A NULL stored query becomes a null string on the item.
                                String query = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);

                                // The constructor takes the query text first and the id second,
                                // the opposite of the column order.
                                SearchHistoryItem item = new SearchHistoryItem(query, id);
                                list.add(item);
                            }

                            return list;

                        } finally {
                            cursor.close();
                            stmt.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public final Object searchByQuery(String newQuery, Continuation<? super List<SearchHistoryItem>> continuation) {

        // LIKE ? || '%' is a prefix match: binding "roc" matches "rock" and "rock ballads".
        // SQLite's LIKE ignores ASCII case by default, and any % or _ in the bound text also acts
        // as a wildcard.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE `query` LIKE ? || '%' ORDER BY id DESC", 1);


        // With a null argument, NULL || '%' is NULL, so LIKE matches nothing and the result is an
        // empty list.
        if (newQuery == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newQuery);
        }

        return CoroutinesRoom.execute(
                database,
                false,
                new CancellationSignal(),
                new Callable<List<SearchHistoryItem>>() {
                    @Override
                    public List<SearchHistoryItem> call() {

                        RoomDatabase database = SearchHistoryDaoImpl.this.database;
                        RoomSQLiteQuery stmt = statement;

                        Cursor cursor = DBUtil.query(database, stmt, false, null);
                        try {

                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");

                            List<SearchHistoryItem> list = new ArrayList<>(cursor.getCount());

                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);

                                String query = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);
                                SearchHistoryItem item = new SearchHistoryItem(query, id);
                                list.add(item);
                            }
                            return list;
                        } finally {
                            cursor.close();
                            // Released here after the single run, so the value bound above is used
                            // once.
                            stmt.release();
                        }
                    }
                },
                continuation
        );

    }

}
