package app.lyrics.providers

import android.content.Context
import com.bratetra.kugou.KuGou

/** Synced (LRC) lyrics from the lyrics service, matched by title, artist and duration. */
object KuGouLyricsProvider : LyricsProvider {
    override val name = "KuGou"

    /**
     * It needs no key or setting, so it is always asked.
     */
    override fun isAvailable(context: Context) = true

    /**
     * The media id is not used; the service matches on title, artist and duration alone.
     */
    override suspend fun getLyrics(mediaId: String, title: String, artist: String, duration: Int) =
        KuGou.getLyrics(title, artist, duration)

    override suspend fun getAllLyrics(mediaId: String, title: String, artist: String, duration: Int) =
        KuGou.getAllLyrics(title, artist, duration)
}
