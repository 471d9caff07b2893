package app.song

/** What the lyrics providers are asked about: the playing song's media id, title, artists and duration (seconds). */
data class LyricsRequest(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artists: List<Artist>,
    @JvmField val duration: Int,
) {
    /**
     * Only the artist's name goes to the lyrics providers.
     */
    data class Artist(@JvmField val name: String)
}
