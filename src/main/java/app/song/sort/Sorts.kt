package app.song.sort

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import sort.SongSortType
import sort.SortInfo

/** The sort of a song list. */
typealias SongSortInfo = SortInfo<SongSortType>

/** The sort chosen for one kind of list, kept while the app runs and observed by that list. */
open class SortSetting<T>(private val default: SortInfo<T>) {
    // Held in memory only; a restart goes back to the default.
    private val state = MutableStateFlow(default)

    fun observe(): Flow<SortInfo<T>> = state

    fun defaultSortInfo(): SortInfo<T> = default

    fun currentSortInfo(): SortInfo<T> = state.value

    // MutableStateFlow skips a value equal to the current one, so setting the same sort emits
    // nothing.
    fun set(sortInfo: SortInfo<T>) {
        state.value = sortInfo
    }
}

/** The sort of the song lists: newest first unless chosen otherwise. */
object SongSort : SortSetting<SongSortType>(SortInfo(SongSortType.CREATE_DATE, true)) {
    /** The default sort, as the liked and downloaded playlists' menus read it. */
    val DEFAULT get() = defaultSortInfo()
}

/** The song sort as the liked, downloaded and artist song lists name it. */
typealias SongSortSettings = SongSort

/** The keys the artist list sorts by, and its sort. */
enum class ArtistSort {
    CreateDate, Name, SongCount;

    /**
     * Each enum's companion is its own setting, so these sorts change independently. All start at
     * CreateDate with the flag true, as songs do.
     */
    companion object : SortSetting<ArtistSort>(SortInfo(CreateDate, true))
}

/** The keys the album list sorts by, and its sort. */
enum class AlbumSort {
    CreateDate, Name;

    companion object : SortSetting<AlbumSort>(SortInfo(CreateDate, true))
}

/** The keys the playlist list sorts by, and its sort. */
enum class PlaylistSort {
    CreateDate, Name, SongCount;

    companion object : SortSetting<PlaylistSort>(SortInfo(CreateDate, true))
}

/** The song sort as the liked and downloaded playlists' menus name it. */
typealias SongSortOrder = SongSort
