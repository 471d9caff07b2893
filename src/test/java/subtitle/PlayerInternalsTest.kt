/*
 * Exercises player internals without a player. An event message is encoded and decoded back, the
 * empty subtitle's timing and cues are probed, and events are sent through ExoPlayer's ListenerSet
 * and SourceList's event forwarder. A dynamic proxy of AnalyticsCollector catches what the
 * forwarder calls.
 */
package subtitle

import android.net.Uri
import android.os.Looper
import android.util.Pair
import app.core2.BooleanSetter
import app.core2.DeliverIntRunnable
import app.core2.DeliverRunnable
import app.core2.DeliverWithPayloadRunnable
import app.core2.SourceList
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.metadata.MetadataInputBuffer
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.ListenerSet
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subtitle.decode.BinarySubtitleDecoder
import subtitle.decode.MessageEncoder
import subtitle.empty.EmptySubtitle
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PlayerInternalsTest {
    @Test
    fun eventMessageIsDecodedBack() {
        val message = EventMessage("urn:scheme", "v1", 1500L, 42L, byteArrayOf(1, 2, 3))
        val bytes = MessageEncoder().encode(message)
        val input = MetadataInputBuffer()
        // ensureSpaceForWrite sizes the buffer for the encoded bytes. flip then sets the limit to
        // the bytes written and rewinds, so the decoder reads exactly the message.
        input.ensureSpaceForWrite(bytes.size)
        input.data!!.put(bytes).flip()
        // decode gives a Metadata whose first entry must be the same message, with every field as
        // it was constructed.
        val decoded = BinarySubtitleDecoder().decode(input)!!.get(0) as EventMessage
        assertEquals("urn:scheme", decoded.schemeIdUri)
        assertEquals("v1", decoded.value)
        assertEquals(1500L, decoded.durationMs)
        assertEquals(42L, decoded.id)
        assertArrayEquals(byteArrayOf(1, 2, 3), decoded.messageData)
    }

    @Test
    fun emptyTx3gSubtitleHasOneEventAtZero() {
        val empty = EmptySubtitle.EMPTY
        // There is one event time, at 0. From -1 the next index is 0, while from 0 nothing
        // follows, which shows as -1.
        assertEquals(1, empty.eventTimeCount)
        assertEquals(0, empty.getNextEventTimeIndex(-1))
        assertEquals(-1, empty.getNextEventTimeIndex(0))
        assertEquals(0L, empty.getEventTime(0))
        assertEquals(emptyList<Cue>(), empty.getCues(5))
        val cue = Cue.Builder().setText("line").build()
        // A cue given to the constructor is shown from time 0 on, but not before it.
        assertEquals(emptyList<Cue>(), EmptySubtitle(cue).getCues(-1))
        assertEquals(listOf(cue), EmptySubtitle(cue).getCues(0))
    }

    @Test
    fun listenerEventsReachThePlayerListener() {
        val flags = mutableListOf<Boolean>()
        // The last argument is the callback run after each round of events, left empty so only the
        // listener call counts.
        val listeners = ListenerSet<Any>(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> }
        listeners.add(object : Player.Listener {
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                flags += shuffleModeEnabled
            }
        })
        // BooleanSetter(true) is the event applied to each listener. The test expects
        // onShuffleModeEnabledChanged(true) to have run by the time sendEvent returns.
        listeners.sendEvent(Player.EVENT_SHUFFLE_MODE_ENABLED_CHANGED, BooleanSetter(true))
        assertEquals(listOf(true), flags)

        val calls = mutableListOf<String>()
        // The proxy logs "method name:first argument" for each call and returns null, which suits
        // these void callbacks.
        val collector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsCollector::class.java)) { _, method, args ->
            calls += method.name + ":" + args!![0]
            null
        } as AnalyticsCollector
        val forwarder = SourceList(collector).EventForwarder()
        // Window index 3 is the value each logged call must show as its first argument.
        val at = Pair.create(3, MediaSource.MediaPeriodId(Any()))
        val data = MediaLoadData(C.DATA_TYPE_MEDIA)
        // The runnables run by hand in this order, which fixes the order of the log checked below.
        // Only the window index of each call is compared.
        DeliverIntRunnable(forwarder, at, 1).run()
        DeliverRunnable(forwarder, at, data).run()
        DeliverWithPayloadRunnable(forwarder, at, LoadEventInfo(1, com.google.android.exoplayer2.upstream.DataSpec(Uri.EMPTY), 0), data).run()
        assertEquals(listOf("onDrmSessionAcquired:3", "onDownstreamFormatChanged:3", "onLoadCompleted:3"), calls)
    }
}
