package sort

/** The keys a song list can be sorted by. */
enum class SongSortType { CREATE_DATE, NAME, ARTIST }
