package prinoto

import app.lyrics.LyricLine
import com.bratetra.music.ui.widgets.LyricsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Parses the lyrics text off the main thread: LRC lines ("[mm:ss.xx]text", several time tags per
 * line allowed, "[ti:...]"-style tags skipped) become timed lines in time order; text without any
 * time tag becomes unsynced lines. The lines are then handed to the view on the main thread.
 */
class LoadLyricsCoroutine(
    private val lyrics: String,
    private val view: LyricsView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timed = mutableListOf<LyricLine>()
        val plain = mutableListOf<LyricLine>()
        for (line in lyrics.lines()) {
            val tags = TIME_TAG.findAll(line).toList()
            // Every bracketed tag is removed from the text, both time tags and metadata tags.
            val text = line.replace(ANY_TAG, "").trim()
            if (tags.isEmpty()) {
                // A line that is only a tag, such as "[ar:...]", is dropped.
                if (!line.trim().matches(ANY_TAG)) plain += LyricLine(0, line.trim())
            } else tags.forEach { tag ->
                val (minutes, seconds, fraction) = tag.destructured
                // Padded to three digits as milliseconds: "5" is 500, "05" is 50; a missing
                // fraction gives 0.
                val millis = fraction.padEnd(3, '0').take(3).toLongOrNull() ?: 0
                // Each time tag adds its own copy of the text. "[01:02.5]" gives 62500 ms.
                timed += LyricLine(minutes.toLong() * 60_000 + seconds.toLong() * 1000 + millis, text)
            }
        }
        val synced = timed.isNotEmpty()
        // Once any time tag exists, the untimed lines are dropped. sortedBy is stable, so lines
        // with equal times keep their file order. Plain text loses only blank lines at its start
        // and end.
        val lines = if (synced) timed.sortedBy { it.time } else plain.dropWhile { it.text.isEmpty() }.dropLastWhile { it.text.isEmpty() }
        // The view is only touched on the main thread.
        withContext(Dispatchers.Main) { view.setLyricLines(lines, synced) }
    }

    private companion object {
        val TIME_TAG = Regex("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]")
        val ANY_TAG = Regex("\\[[^]]*]")
    }
}
