package app.db.daos;

import android.database.Cursor;

import app.db.converters.DateConverter;
import app.song.model.Album;
import app.song.model.AlbumDetail;

import j$.time.LocalDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Builds album details with their related rows, reading the cursor twice inside one transaction
 * for a consistent view.
 */
public final class ArtistsWithSongsQuery implements Callable {
    public final ArtistDaoImpl dao;
    public final v1.x_2 query;

    public ArtistsWithSongsQuery(ArtistDaoImpl artistDaoImpl, v1.x_2 sqlQuery) {
        this.dao = artistDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        v1.v_2 appDatabase = this.dao.database;
        // Fetched once here instead of once per row as in the album query.
        DateConverter dateConverter = this.dao.dateConverter;
        appDatabase.c();
        try {
            Cursor cursor = a0.e_2.q(appDatabase, this.query, true);
            try {
                int idIndex = androidx.activity.o_2.g(cursor, "id");
                int nameIndex = androidx.activity.o_2.g(cursor, "name");
                int authorIndex = androidx.activity.o_2.g(cursor, "author");
                int authorIdIndex = androidx.activity.o_2.g(cursor, "authorId");
                int yearIndex = androidx.activity.o_2.g(cursor, "year");
                int thumbnailUrlIndex = androidx.activity.o_2.g(cursor, "thumbnailUrl");
                int createDateIndex = androidx.activity.o_2.g(cursor, "createDate");
                int lastUpdateTimeIndex = androidx.activity.o_2.g(cursor, "lastUpdateTime");
                int songCountIndex = androidx.activity.o_2.g(cursor, "songCount");
                // One empty list per id, filled with the related rows by the DAO
                t.a_2 relatedById = new t.a_2();
                // First pass collects each distinct id; repeated ids reuse the first list.
                while (cursor.moveToNext()) {
                    String itemId = cursor.getString(idIndex);
                    if (((ArrayList) relatedById.getOrDefault(itemId, null)) == null) {
                        relatedById.put(itemId, new ArrayList());
                    }
                }
                // Rewinds so the second loop starts again from the first row.
                cursor.moveToPosition(-1);
                // Must come between the two passes; it fills the lists the second pass attaches.
                this.dao.fetchArtistRelations(relatedById);
                ArrayList albumDetails = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // songCount is read with no null check, so a SQL NULL becomes 0.
                    int songCount = cursor.getInt(songCountIndex);
                    String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    String author = cursor.isNull(authorIndex) ? null : cursor.getString(authorIndex);
                    String authorId = cursor.isNull(authorIdIndex) ? null : cursor.getString(authorIdIndex);
                    Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                    String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
                    // Dates are read with no null check, so a SQL NULL reaches the converter as 0.
                    long createDateValue = cursor.getLong(createDateIndex);
                    LocalDateTime createDate = dateConverter.toLocalDateTime(createDateValue);
                    LocalDateTime lastUpdateTime = dateConverter.toLocalDateTime(cursor.getLong(lastUpdateTimeIndex));
                    Album album = new Album(id, name, author, authorId, year, thumbnailUrl, createDate, lastUpdateTime);
                    // An empty list stands in when no list is found, so a detail never holds null.
                    ArrayList related = (ArrayList) relatedById.getOrDefault(cursor.getString(idIndex), null);
                    if (related == null) {
                        related = new ArrayList();
                    }
                    albumDetails.add(new AlbumDetail(album, songCount, related));
                }
                // Flagged only after every row is built; any exception skips it and m ends the
                // transaction without it.
                appDatabase.q();
                return albumDetails;
            } finally {
                cursor.close();
            }
        } finally {
            appDatabase.m();
        }
    }

    @Override
    public final void finalize() {
        this.query.e();
    }
}
