/*
 * Room access to the lyrics table: an exists check, a Flow keyed by id, and an upsert that tries
 * insert and falls back to update within one transaction.
 */
package app.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.song.model.LyricsRequest
import kotlinx.coroutines.flow.Flow

@Dao
interface LyricsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(request: LyricsRequest): Long

    @Update
    suspend fun update(request: LyricsRequest)

    @Query(value = "SELECT EXISTS(SELECT * FROM lyrics WHERE id = :key)")
    suspend fun exists(key: String): Boolean

    @Query("SELECT * FROM lyrics WHERE id = :key")
    fun observeByKey(key: String): Flow<LyricsRequest?>

    @Transaction
    suspend fun upsert(request: LyricsRequest) {
        // A -1 row id means a row with that key is already stored, so the stored request is
        // updated instead.
        if (insert(request) == -1L) update(request)
    }
}
