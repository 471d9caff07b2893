package app.song.sort

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import sort.SongSortType
import sort.SortInfo

/** The keys an artist, album or playlist list can be sorted by. */
enum class LibrarySortType { CREATE_DATE, NAME, SONG_COUNT }

/** The chosen sort of one list, newest first until the user picks another. */
open class ListSort<T>(private val default: SortInfo<T>) {
    private val chosen = MutableStateFlow(default)

    fun observe(): Flow<SortInfo<T>> = chosen

    fun defaultSortInfo(): SortInfo<T> = default

    fun current(): SortInfo<T> = chosen.value

    fun choose(sortInfo: SortInfo<T>) {
        chosen.value = sortInfo
    }
}

object SongSort : ListSort<SongSortType>(SortInfo(SongSortType.CREATE_DATE, true))

object ArtistSort : ListSort<LibrarySortType>(SortInfo(LibrarySortType.CREATE_DATE, true))

object AlbumSort : ListSort<LibrarySortType>(SortInfo(LibrarySortType.CREATE_DATE, true))

object PlaylistSort : ListSort<LibrarySortType>(SortInfo(LibrarySortType.CREATE_DATE, true))
