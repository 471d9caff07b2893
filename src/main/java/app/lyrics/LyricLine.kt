package app.lyrics

/** One line of lyrics and the time (ms) it starts at; unsynced lines all start at 0. */
data class LyricLine(
    @JvmField val time: Long,
    @JvmField val text: String,
)
