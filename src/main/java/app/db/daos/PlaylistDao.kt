/*
 * Room access for playlists in playlist_album and their song rows in songs_album, where each song
 * row is found by playlistId and position. The delete, swap and move statements change rows only
 * at the given positions and do not shift the others. renewSongPositions renumbers everything from
 * a position into a consecutive run, using the ascending order of getSongsFrom and then
 * replaceSongs. Several inserts, updates and deletes name PlaylistEntity as their target table, so
 * that Album and PlaylistSong objects map onto it.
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
import app.song.model.Album
import app.song.model.AlbumDetail
import app.song.model.SongEntity2
import app.song.model.PlaylistEntity
import app.song.model.PlaylistSong
import kotlinx.coroutines.flow.Flow

@Dao
interface PlaylistDao {

    /**
     * Album is written as a partial PlaylistEntity row, and a conflicting row is left unchanged.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE, entity = PlaylistEntity::class)
    suspend fun insertSong(playlist: Album)

    @Query("DELETE FROM playlist_album WHERE id = :id")
    suspend fun deleteByName(id: String)

    @Update(entity = PlaylistEntity::class)
    suspend fun updateEntry(playlist: PlaylistSong)

    @Query(
        """
        DELETE FROM songs_album
        WHERE songs_album.`playlistId` = :playlistId AND songs_album.position = :position
    """,
    )
    suspend fun removeAt(playlistId: String, position: Int)

    @Transaction
    @Query("SELECT * FROM playlist_album WHERE id = :id")
    suspend fun findByName(id: String): AlbumDetail?

    @Transaction
    @Query("SELECT * FROM playlist_album WHERE id = :id")
    fun observeByName(id: String): Flow<AlbumDetail?>

    @RawQuery(observedEntities = [PlaylistSong::class])
    fun observeQuery(query: SupportSQLiteQuery): Flow<List<PlaylistSong>>

    @Transaction
    @Query(
        """
        SELECT * FROM songs_album
        JOIN playlist_album ON playlist_album.id = songs_album.playlistId
        WHERE songs_album.`playlistId` = :playlistId
        ORDER BY songs_album.position ASC
    """,
    )
    fun observeSongs(playlistId: String): Flow<List<PlaylistSong>>

    @Query(
        """
        SELECT * FROM songs_album
        WHERE songs_album.`playlistId` = :playlistId AND songs_album.position = :position
        LIMIT 1
    """,
    )
    /**
     * Returns null when no row holds that position.
     */
    suspend fun getSongAt(playlistId: String, position: Int): PlaylistSong?

    @Transaction
    @Query(
        """
        SELECT * FROM songs_album
        WHERE songs_album.playlistId = :playlistId AND songs_album.position >= :position
        ORDER BY songs_album.position ASC
    """,
    )
    /**
     * Ascending order makes the first element the lowest position at or above the given one, which
     * renewSongPositions reads.
     */
    suspend fun getSongsFrom(playlistId: String, position: Int): List<PlaylistSong>

    /**
     * REPLACE overwrites a conflicting row, and the new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = PlaylistEntity::class)
    suspend fun insertSongReturningId(playlist: Album): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE, entity = PlaylistEntity::class)
    suspend fun insertSongs(songs: List<Album>)

    @Query(
        """
        DELETE FROM songs_album
        WHERE songs_album.`playlistId` = :playlistId AND songs_album.position = :position
    """,
    )
    suspend fun removeSongAt(playlistId: String, position: Int)

    /**
     * Only rows at oldPos or newPos are touched, and the CASE exchanges their positions in one
     * statement. Example: swapSongs(p, 2, 5) moves the row at 2 to 5 and the row at 5 to 2; if no
     * row sits at 5, the row at 2 simply moves there.
     */
    @Query(
        """
        UPDATE songs_album
        SET position = (CASE
            WHEN position = :oldPos THEN :newPos
            WHEN position = :newPos THEN :oldPos
            WHEN position = -1 THEN :newPos
            ELSE position
        END)
        WHERE songs_album.playlistId = :playlistId AND (position = :oldPos OR position = :newPos)
    """,
    )
    suspend fun swapSongs(playlistId: String, oldPos: Int, newPos: Int)

    @Query(
        """
        UPDATE songs_album
        SET position = :newPosition
        WHERE songs_album.playlistId = :playlistId AND songs_album.position = :oldPosition
    """,
    )
    /**
     * Only the row at oldPosition changes, and rows between the two positions keep their numbers.
     */
    suspend fun moveSong(playlistId: String, oldPosition: Int, newPosition: Int)

    // region Upsert operations

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(songs: ArrayList<PlaylistSong>): List<Long>

    @Update
    suspend fun updateAll(songs: ArrayList<PlaylistSong>)

    @Transaction
    suspend fun renewSongPositions(playlistId: String, position: Int) {
        val songs = getSongsFrom(playlistId, position)
        // When nothing sits at or after position there is nothing to renumber, and songs[0] below
        // needs a non-empty list.
        if (songs.isEmpty()) return

        // Dynamic start at position (if above 0) -> gets next nearest item index
        val newStartPos = if (position > 0) songs[0].position else 0
        // Positions become consecutive from newStartPos. Example: position 3 with stored positions
        // [4, 7, 9] keeps the start at 4 and yields [4, 5, 6]; position 0 with [1, 3] yields [0,
        // 1].
        val updated = ArrayList(songs.mapIndexed { index, song ->
            song.copy(position = newStartPos + index)
        })
        // Replace songs
        replaceSongs(updated)
    }

    /**
     * REPLACE writes each renumbered copy over the stored row it conflicts with.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceSongs(songs: ArrayList<PlaylistSong>)

    // endregion

    @Transaction
    @Query("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist ORDER BY createDate DESC")
    fun observePlaylists(): Flow<List<AlbumDetail>>

    /**
     * The Flow re-runs when any of the three listed entity tables changes.
     */
    @Transaction
    @RawQuery(observedEntities = [PlaylistEntity::class, PlaylistSong::class, SongEntity2::class])
    fun observePlaylists(query: SupportSQLiteQuery): Flow<List<AlbumDetail>>

    @Update(entity = PlaylistEntity::class)
    suspend fun updatePlaylists(playlists: List<Album>)

    @Delete(entity = PlaylistEntity::class)
    suspend fun deletePlaylists(playlists: List<Album>)
}
