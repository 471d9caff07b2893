package utils

/** The list read from the top in the given order: as it is, or last first when [descending]. */
fun <T> List<T>.getTopTracks(descending: Boolean): List<T> = if (descending) reversed() else this
