/*
 * Room data access for the songs_artist table: suspend methods run single reads and writes, and
 * Flow methods re-emit whenever Room sees the observed tables change. upsert inserts with IGNORE
 * first, then uses the returned row ids to choose which albums go to updateAlbumRows, all in one
 * transaction. The list version of deleteAll calls the single-artist delete once per id inside one
 * transaction.
 */
package app.db.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import app.song.model.AlbumEntity
import app.song.model.SongArtist
import app.song.model.SongEntry
import kotlinx.coroutines.flow.Flow

@JvmDefaultWithCompatibility
@Dao
interface AlbumDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entry: SongArtist)

    /**
     * IGNORE makes Room return one row id per element in input order, with -1 where a conflict
     * skipped the insert; upsert depends on that alignment.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(entries: ArrayList<AlbumEntity>): List<Long>

    @Update
    suspend fun update(entry: SongArtist)

    @Delete
    suspend fun deleteByName(artist: SongEntry)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateAlbums(entry: List<AlbumEntity>)

    @Transaction
    @Query("SELECT * FROM songs_artist WHERE id = :id")
    suspend fun findByName(id: String): SongArtist?

    @Transaction
    @Query("SELECT * FROM songs_artist WHERE id = :id")
    fun observeByName(id: String): Flow<AlbumEntity?>

    /**
     * The caller's query must yield columns that map to AlbumEntity, and the Flow re-runs when the
     * table behind SongArtist changes.
     */
    @RawQuery(observedEntities = [SongArtist::class])
    fun observeQuery(query: SupportSQLiteQuery): Flow<List<AlbumEntity>>

    @Query("SELECT EXISTS(SELECT * FROM songs_artist WHERE id = :id)")
    suspend fun exists(id: String): Boolean

    @Query(
        """
        DELETE FROM songs_artist
        WHERE songs_artist.`artist` = :artistId
    """,
    )
    /**
     * Removes every row whose artist column equals artistId; no match deletes nothing.
     */
    suspend fun deleteAll(artistId: String)

    @Query("SELECT count(*) FROM songs_artist")
    suspend fun count(): Int

    @Transaction
    @Query(
        """
        SELECT * FROM songs_artist
        JOIN songs_album ON songs_artist.id = songs_album.artist
        WHERE songs_album.`artistId` = :artistId
        ORDER BY songs_album.position ASC
    """,
    )
    fun observeByArtist(artistId: String): Flow<List<AlbumEntity>>

    // region Album Queries

    /**
     * Find an album by its [id] from the database.
     */
    @Query("SELECT * FROM songs_artist WHERE token = :id")
    suspend fun findAlbum(id: String): SongArtist?

    /**
     * Delete the Album with the specified [id] from the database.
     */
    @Query("DELETE FROM songs_artist WHERE token = :id")
    suspend fun deleteAlbum(id: String)

    /**
     * REPLACE deletes a conflicting row and inserts the new one, where the IGNORE inserts above
     * keep the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlbums(albums: List<AlbumEntity>)

    // endregion

    @Transaction
    suspend fun deleteAll(ids: ArrayList<String>) = ids.forEach { deleteAll(it) }

    @Update
    suspend fun updateAlbumRows(albums: List<AlbumEntity>)

    /**
     * Inserts the albums that are new and updates the ones already stored.
     */
    @Transaction
    suspend fun upsert(albums: List<AlbumEntity>) {
        val results = insertAll(ArrayList(albums))
        // Example: three albums where only the second is already stored give results like [5, -1,
        // 7], so only the second album is passed on for update.
        updateAlbumRows(albums.filterIndexed { index, _ -> results[index] == -1L })
    }
}
