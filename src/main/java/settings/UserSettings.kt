package settings

import app.song.sort.SongSort
import sort.SortInfo

/** The user's choices a song list reads as it emits: by default the song sort chosen in the app. */
class UserSettings(private val sortInfo: () -> SortInfo<*> = SongSort::currentSortInfo) {
    /** Whether the list runs in descending order. */
    fun sortOrder(): Boolean = sortInfo().isDescending
}
