package app.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.o_2;

import com.google.android.gms.internal.ads.xe_2;

import app.song.model.SearchHistoryItem;

import async.SuspendCallback;
import common.ListRow;
import sql.SqlStatement;
import storage.AppDatabase;
import storage.SharedStatement;
import storage.SqlQuery;
import util.CursorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs every statement off the caller through the database executor; writes run in explicit
 * transactions.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {

    public final AppDatabase database;
    public final SearchHistoryInsertAdapter insertionAdapter;
    public final SearchHistoryDeleteByQueryStatement deleteQueryAdapter;
    public final SearchHistoryDeleteAllStatement deleteAllAdapter;

    public SearchHistoryDaoImpl(AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new SearchHistoryInsertAdapter(database);
        this.deleteQueryAdapter = new SearchHistoryDeleteByQueryStatement(database);
        this.deleteAllAdapter = new SearchHistoryDeleteAllStatement(database);
    }

    @Override
    public final Object insert(SearchHistoryItem searchHistoryItem, SuspendCallback<? super ListRow> continuation) {
        return xe_2.d(
                database,
                (
                        new Callable<ListRow>() {
                            @Override
                            public ListRow call() {
                                // Commits only if the insert returns normally; on an exception
                                // endTransaction rolls back.
                                database.beginTransaction();
                                try {
                                    insertionAdapter.insert(searchHistoryItem);
                                    database.setTransactionSuccessful();
                                    return ListRow.INSTANCE;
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
    public final Object deleteByQuery(String query, SuspendCallback<? super ListRow> continuation) {
        return xe_2.d(
                database,
                new Callable<ListRow>() {
                    @Override
                    public ListRow call() {
                        // The shared statement is acquired before binding and always released in
                        // finally, so the next caller can reuse it.
                        SqlStatement statement = deleteQueryAdapter.acquire();

                        // A null query is bound as SQL NULL; since "= NULL" is never true, no rows
                        // are deleted.
                        if (query == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(query, 1);
                        }

                        database.beginTransaction();
                        try {
                            statement.execute();
                            database.setTransactionSuccessful();
                            return ListRow.INSTANCE;
                        } finally {
                            database.endTransaction();
                            // Release happens after endTransaction, so the statement stays bound
                            // until the write is finished.
                            deleteQueryAdapter.release(statement);
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public final Object deleteAll(SuspendCallback<? super ListRow> continuation) {
        return xe_2.d(
                database,
                new Callable<ListRow>() {
                    @Override
                    public ListRow call() {
                        // No parameters to bind; the statement removes every history row.
                        SharedStatement adapter = deleteAllAdapter;
                        SqlStatement statement = adapter.acquire();

                        database.beginTransaction();
                        try {
                            statement.execute();
                            database.setTransactionSuccessful();
                            return ListRow.INSTANCE;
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
    public final Object getAll(SuspendCallback<? super List<SearchHistoryItem>> continuation) {

        // Newest first, because ids increase with each insert.
        final SqlQuery statement = SqlQuery.acquire("SELECT * FROM search_history ORDER BY id DESC", 0);

        // Reads pass false and a fresh cancellation signal; the statement is released after its
        // one run.
        return xe_2.f(
                database,
                false,
                new CancellationSignal(),
                new Callable<List<SearchHistoryItem>>() {
                    @Override
                    public List<SearchHistoryItem> call() {

                        AppDatabase database = SearchHistoryDaoImpl.this.database;
                        SqlQuery stmt = statement;

                        Cursor cursor = CursorUtils.query(database, stmt, false);
                        try {
                            int idIndex = o_2.g(cursor, "id");
                            int queryIndex = o_2.g(cursor, "query");

                            List<SearchHistoryItem> list = new ArrayList<>(cursor.getCount());

                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);

                                // A stored NULL query is passed through as null.
                                String query = cursor.isNull(queryIndex) ? null : cursor.getString(queryIndex);

                                SearchHistoryItem item = new SearchHistoryItem(query, id);
                                list.add(item);
                            }

                            return list;

                        } finally {
                            cursor.close();
                            // The statement is single use: released in finally even after a
                            // failure.
                            stmt.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public final Object searchByQuery(String newQuery, SuspendCallback<? super List<SearchHistoryItem>> continuation) {

        // Prefix match: "ab" finds "abc". A null argument makes the LIKE pattern NULL, so nothing
        // matches.
        SqlQuery statement = SqlQuery.acquire("SELECT * FROM search_history WHERE `query` LIKE ? || '%' ORDER BY id DESC", 1);


        // Bound now, before the callable runs, so the query is fixed at call time.
        if (newQuery == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(newQuery, 1);
        }

        return xe_2.f(
                database,
                false,
                new CancellationSignal(),
                new Callable<List<SearchHistoryItem>>() {
                    @Override
                    public List<SearchHistoryItem> call() {

                        AppDatabase database = SearchHistoryDaoImpl.this.database;
                        SqlQuery stmt = statement;

                        Cursor cursor = CursorUtils.query(database, stmt, false);
                        try {

                            int idIndex = o_2.g(cursor, "id");
                            int queryIndex = o_2.g(cursor, "query");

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
                            stmt.release();
                        }
                    }
                },
                continuation
        );

    }

}
