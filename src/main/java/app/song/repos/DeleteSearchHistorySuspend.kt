/*
 * Deletes the search history stored under the given query string.
 */
package app.song.repos

suspend fun deleteSearchHistorySuspend(repository: SongRepository, query: String) {
    repository.searchHistoryDao.deleteByQuery(query)
}
