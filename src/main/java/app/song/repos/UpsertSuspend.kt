/*
 * Passes the format entity to the upsert call of the format DAO.
 */
package app.song.repos

import app.song.model.FormatEntity

suspend fun upsertSuspend(repository: SongRepository, formatEntity: FormatEntity) {
    repository.formatDao.upsert(formatEntity)
}
