/*
 * Runs a raw album query inside one transaction and turns each row into an AlbumDetail that pairs
 * an Album with its song count and a list of artist strings. The cursor is read twice. The first
 * pass collects every distinct album id as a key with an empty list, and the map is then handed to
 * dao.loadThumbnails. The second pass builds the results and attaches each row's list from that
 * map. The dao supplies both the database and the date converter, and the cursor is closed before
 * the transaction ends.
 */
package app.db.daos;

import androidx.room.util.CursorUtil;
import android.database.Cursor;

import app.song.model.Album;
import app.song.model.AlbumDetail;

import androidx.collection.ArrayMap;

import java.time.LocalDateTime;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlbumDetailsCallable implements Callable<List<AlbumDetail>> {
    public final PlaylistDaoImpl dao;
    public final SupportSQLiteQuery query;


    @Override
    public final List<AlbumDetail> call() {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, query, true, null);

            try {
                // getColumnIndex gives -1 for a column the query did not select, so every read
                // below checks for -1 and falls back to a default instead of failing; a query
                // without "year", for example, yields albums whose year is null.
                int idxSongCount = CursorUtil.getColumnIndex(cursor, "songCount");
                int idxId = CursorUtil.getColumnIndex(cursor, "id");
                int idxName = CursorUtil.getColumnIndex(cursor, "name");
                int idxAuthor = CursorUtil.getColumnIndex(cursor, "author");
                int idxAuthorId = CursorUtil.getColumnIndex(cursor, "authorId");
                int idxYear = CursorUtil.getColumnIndex(cursor, "year");
                int idxThumb = CursorUtil.getColumnIndex(cursor, "thumbnailUrl");
                int idxCreateDate = CursorUtil.getColumnIndex(cursor, "createDate");
                int idxLastUpdate = CursorUtil.getColumnIndex(cursor, "lastUpdateTime");

                // Build artist map
                ArrayMap<String, ArrayList<String>> artistMap = new ArrayMap<>();
                while (cursor.moveToNext()) {
                    String albumId = cursor.getString(idxId);
                    // Only a missing key gets a fresh list, so several rows with the same album id
                    // share one map entry and one list.
                    if (artistMap.getOrDefault(albumId, null) == null) {
                        artistMap.put(albumId, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row; without it the second moveToNext loop would
                // start past the end and the method would return an empty list.
                cursor.moveToPosition(-1);

                // Fill artist map
                dao.loadThumbnails(artistMap);

                // Build result list
                ArrayList<AlbumDetail> results = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // An absent songCount column gives 0 instead of an exception.
                    int songCount = (idxSongCount == -1) ? 0 : cursor.getInt(idxSongCount);
                    String id = (idxId != -1 && !cursor.isNull(idxId)) ? cursor.getString(idxId) : null;
                    String name = (idxName != -1 && !cursor.isNull(idxName)) ? cursor.getString(idxName) : null;
                    String author = (idxAuthor != -1 && !cursor.isNull(idxAuthor)) ? cursor.getString(idxAuthor) : null;
                    String authorId = (idxAuthorId != -1 && !cursor.isNull(idxAuthorId)) ? cursor.getString(idxAuthorId) : null;
                    // year stays boxed so that a NULL or absent column becomes null rather than 0.
                    Integer year = (idxYear == -1 || cursor.isNull(idxYear)) ? null : cursor.getInt(idxYear);
                    String thumbnailUrl = (idxThumb != -1 && !cursor.isNull(idxThumb)) ? cursor.getString(idxThumb) : null;

                    LocalDateTime createDate = null;
                    // A timestamp is converted only when its column exists; otherwise the Album
                    // gets a null date.
                    if (idxCreateDate != -1) {
                        createDate = dao.dateConverter.fromTimestamp(cursor.getLong(idxCreateDate));
                    }

                    LocalDateTime lastUpdate = null;
                    if (idxLastUpdate != -1) {
                        lastUpdate = dao.dateConverter.fromTimestamp(cursor.getLong(idxLastUpdate));
                    }

                    Album album = new Album(id, name, author, authorId, year, thumbnailUrl, createDate, lastUpdate);

                    ArrayList<String> artists = artistMap.getOrDefault(cursor.getString(idxId), null);
                    // A row whose id has no map entry still gets an empty list, so AlbumDetail is
                    // never given a null list here.
                    if (artists == null) {
                        artists = new ArrayList<>();
                    }

                    AlbumDetail detail = new AlbumDetail(album, songCount, artists);
                    results.add(detail);
                }

                // Reached only after every row is built; if a row throws, endTransaction in the
                // outer finally closes the transaction without it being marked successful.
                database.setTransactionSuccessful();
                return results;

            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    public AlbumDetailsCallable(PlaylistDaoImpl dao, SimpleSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
