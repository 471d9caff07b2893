/*
 * Room DAO interface whose implementation Room generates. Its inserts skip conflicting rows, the
 * artist lists come as Flows, and deleteSongArtists runs deleteByName on each entry inside one
 * transaction.
 */
package app.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import app.song.model.ArtistListItem
import app.song.model.SongArtist
import app.song.model.SongEntry
import kotlinx.coroutines.flow.Flow

/**
 * The artists of the library: artist rows, the links of songs to their artists, and artists with
 * their song counts.
 */
@JvmDefaultWithCompatibility
@Dao
interface ArtistDao : AlbumDao {
    /**
     * With IGNORE, an artist whose key already exists is not inserted and the returned row id is
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertArtist(artist: SongArtist): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSongArtist(entry: SongEntry): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertSongArtists(entries: List<SongEntry>)

    @Update
    suspend fun updateArtists(artists: List<SongArtist>)

    /**
     * Counts each artist's links with a correlated subquery and lists the newest artist first;
     * Room re-runs it when artist or song_artist_map changes.
     */
    @Query("SELECT *, (SELECT COUNT(*) FROM song_artist_map WHERE artistId = artist.id) AS songCount FROM artist ORDER BY createDate DESC")
    fun observeArtists(): Flow<List<ArtistListItem>>

    /**
     * Raw SQL cannot be analysed, so the watched tables come from these entities.
     */
    @RawQuery(observedEntities = [SongArtist::class, SongEntry::class])
    fun observeArtists(query: SupportSQLiteQuery): Flow<List<ArtistListItem>>

    /**
     * Deletes artists with no song link left and returns how many rows were removed.
     */
    @Query("DELETE FROM artist WHERE id NOT IN (SELECT artistId FROM song_artist_map)")
    suspend fun deleteOrphans(): Int

    /** Removes each of these song-to-artist links. */
    @Transaction
    suspend fun deleteSongArtists(entries: List<SongEntry>) = entries.forEach { deleteByName(it) }
}
