/*
 * Builds CallbackDispatcher around several different targets and calls one entry point on each.
 * Each check confirms the result passes through unchanged: the same event to a listener, the
 * application as context, its package name, the same response inside the built request, and the
 * showing callback's failure as a cause. The first constructor argument is 3 in the listener case
 * and 0 in all the others.
 */
package app.storage

import ads.client.ClientEvent
import ads.client.ClientEventListener
import app.module.AppModule
import app.module.ContextHolder
import app.provider.InstanceProvider
import com.google.android.gms.internal.ads.cp
import com.google.android.gms.internal.ads.ip
import com.google.android.gms.internal.ads.iw0
import com.google.android.gms.internal.ads.jp
import com.google.android.gms.internal.ads.mq
import com.google.android.gms.internal.ads.ms1
import com.google.android.gms.internal.ads.rb1
import com.google.android.gms.internal.ads.sr0
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** G3: the ads SDK's merged dispatcher: events, provided values, the request proto and a failed show. */
@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @Test
    fun eachCallbackDoesItsPart() {
        val app = RuntimeEnvironment.getApplication()
        val event = ClientEvent()
        var delivered: ClientEvent? = null
        CallbackDispatcher(3, event).e(ClientEventListener { delivered = it })
        assertSame(event, delivered)
        assertSame(app, (CallbackDispatcher(0, AppModule(app)).create() as ContextHolder).context)
        assertEquals(app.packageName, CallbackDispatcher(0, InstanceProvider { app }).get())

        val response = mq()
        val builder = ip().apply { B = jp() }
        CallbackDispatcher(0, response).b(builder)
        assertSame(response, (builder.built as cp).B.response)

        // The callback throws when shown. The failure must come out as an iw0 wrapping that
        // exception, and the callback's immersive flag must still be set afterwards.
        val showing = ms1 { throw IllegalStateException("no video") }
        val failure = assertThrows(iw0::class.java) { CallbackDispatcher(0, rb1(showing)).c(true, app, sr0()) }
        assertTrue(showing.immersive)
        assertEquals("no video", failure.cause!!.message)
    }
}
