/*
 * Room access to the format table, where upsert inserts first and updates only when the insert was
 * ignored, inside one transaction.
 */
package app.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.song.model.FormatEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FormatDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: FormatEntity): Long

    @Update
    suspend fun update(entity: FormatEntity)

    @Query("SELECT * FROM format WHERE id = :id")
    fun observeById(id: String): Flow<FormatEntity?>

    @Query("SELECT * FROM format WHERE itag = :itag LIMIT 1")
    suspend fun findByName(itag: String): FormatEntity?

    @Transaction
    suspend fun upsert(entity: FormatEntity) {
        // insert returns -1 when IGNORE skipped a conflicting row, so only an entity that is
        // already stored gets updated.
        if (insert(entity) == -1L) update(entity)
    }
}
