/*
 * Tests a trie-backed word segmenter on mixed Chinese and Latin text, and a Brotli decoder on a
 * fixed compressed body read through a coroutine byte channel.
 */
package encoding

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.segment.WordSegmenter
import wordlist.WordListDictionary

@RunWith(RobolectricTestRunner::class)
class TextAndEncodingTest {
    @Test
    fun segmenterSplitsMixedTextByItsTrie() {
        val segmenter = WordSegmenter(WordListDictionary(listOf("中国 n", "中国人 n", "人民 n", "  ")))
        // The expected tokens show the longer "中国人" winning over "中国". That leaves "民" alone,
        // since "人民" has lost its "人". Latin runs stay whole with the apostrophe, and the space
        // and "!" come out as tokens of their own.
        assertEquals(
            listOf("我", "是", "中国人", "民", "abc", " ", "it's", "!", "x"),
            segmenter.segment("我是中国人民abc it's!x")
        )
    }

    @Test
    @Suppress("OPT_IN_USAGE")
    fun brotliBodyIsInflated() {
        // "hello hello hello brotli", compressed by the brotli tool
        val body = byteArrayOf(31, 23, 0, -8, -115, -108, 110, -34, 68, 85, -122, -42, 108, 32, 105, 111,
            -45, 16, 73, -30, -87, 3, 86, -102, 120, -76, 104, 6)
        assertEquals("br", BrotliDecoder.INSTANCE.name)
        val text = runBlocking {
            // decode is an extension on CoroutineScope, so GlobalScope is its receiver, and it
            // returns another channel.
            val decoded = with(BrotliDecoder.INSTANCE) { GlobalScope.decode(ByteReadChannel(body)) }
            // readRemaining waits until the decoded channel closes, so the text is the whole body.
            decoded.readRemaining().readText()
        }
        assertEquals("hello hello hello brotli", text)
    }
}
