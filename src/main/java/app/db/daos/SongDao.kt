/*
 * Room access for song rows in the songs table, which are linked to albums through album_song_map.
 * upsertAll inserts a batch with IGNORE, collects the songs whose row id came back as -1, and
 * updates only those in the same transaction. The single-row upsert leaves the choice between
 * insert and update to Room's @Upsert.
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
import androidx.room.Upsert
import androidx.sqlite.db.SupportSQLiteQuery
import app.song.model.AlbumEntity
import app.song.model.AlbumItem
import app.song.model.SongEntity
import app.song.model.SongRecord
import kotlinx.coroutines.flow.Flow

@Dao
interface SongDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(songs: ArrayList<SongRecord>): List<Long>

    @Update
    suspend fun updateAll(songs: ArrayList<SongRecord>)

    /**
     * Room inserts the row, or updates it when the insert hits a unique-key conflict.
     */
    @Upsert
    suspend fun upsert(songs: AlbumEntity)

    @Delete
    suspend fun delete(songs: AlbumEntity)

    @Update
    suspend fun updateSong(songs: AlbumEntity)

    @Query("SELECT * FROM songs WHERE token = :id")
    suspend fun findById(id: String): AlbumEntity?

    @RawQuery(observedEntities = [SongEntity::class])
    fun observeQuery(query: SupportSQLiteQuery): Flow<List<SongEntity>>

    @Query("SELECT * FROM songs WHERE token = :id LIMIT 1")
    fun observeById(id: String): Flow<SongEntity?>

    /**
     * Songs come back in the map's position order for the given album.
     */
    @Query(
        """
            SELECT * FROM songs
            INNER JOIN album_song_map ON songs.token = album_song_map.song
            WHERE album_song_map.album = :albumId
            ORDER BY album_song_map.position
        """
    )
    fun observeByAlbum(albumId: String): Flow<List<SongEntity>>

    @Query("SELECT COUNT (*) FROM songs")
    suspend fun count(): Int

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceForArtist(artist: SongEntity)

    // region Upsert operations

    @Transaction
    suspend fun upsertAll(songs: ArrayList<SongRecord>) {
        // Example: songs A, B and C with results [12, -1, -1] collect B and C for update, while an
        // all-new batch passes an empty list to updateAll.
        val results = insertAll(songs)
        // Use fold to get the items that were not inserted -> they need an update
        val toUpdate = results.foldIndexed(ArrayList<SongRecord>()) { index, acc, _ ->
            songs[index].takeIf { results[index] == -1L }?.let(acc::add)
            // The same accumulator is returned at each step, so one list gathers every skipped
            // song.
            acc
        }
        updateAll(toUpdate)
    }

    // endregion

    @Transaction
    @RawQuery(observedEntities = [AlbumEntity::class, SongRecord::class])
    fun observeAlbums(query: SupportSQLiteQuery): Flow<List<AlbumItem>>
}
