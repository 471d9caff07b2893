/*
 * Tests AudioCodecUtils' future helpers, its byte escaping, its time parsing and its ad size
 * conversion under Robolectric. The failed and causeOf helpers build an already-failed future and
 * read its cause back. All futures in the chaining test run on t62.INSTANCE, so each result is
 * ready to assert as soon as the call returns.
 */
package ads

import com.google.android.gms.internal.ads.c72
import com.google.android.gms.internal.ads.h72
import com.google.android.gms.internal.ads.i12
import com.google.android.gms.internal.ads.kj2
import com.google.android.gms.internal.ads.m62
import com.google.android.gms.internal.ads.nr1
import com.google.android.gms.internal.ads.t62
import com.google.android.gms.internal.ads.u62
import com.google.android.gms.internal.ads.u72
import com.google.android.gms.internal.ads.v72
import com.google.android.gms.internal.ads.z62
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The merged helper of ads/: its future helpers, byte escaping, durations and ad sizes. */
@RunWith(RobolectricTestRunner::class)
class AudioCodecUtilsTest {
    /**
     * Runs the task at once, so the returned future has already failed with the given error.
     */
    private fun failed(error: Throwable): h72 =
        u72(m62 { throw error }).also { it.run() }

    /**
     * Gives null for a successful future and the wrapped cause for a failed one; other exceptions,
     * such as a cancellation, reach the test.
     */
    private fun causeOf(future: h72): Throwable? =
        try { future.get(); null } catch (e: ExecutionException) { e.cause }

    @Test
    fun timeoutFailsAPendingFutureAndCancelsIt() {
        val done = c72("done")
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        // A future that is already done comes back as the same instance, with no timer involved.
        assertSame(done, AudioCodecUtils.withTimeout(done, 1, TimeUnit.SECONDS, scheduler))
        // This task is never run, so the future stays pending until the timeout acts on it.
        val pending = u72(m62 { c72(1) })
        val timed = AudioCodecUtils.withTimeout(pending, 10, TimeUnit.MILLISECONDS, scheduler)
        assertTrue(causeOf(timed) is TimeoutException)
        // The timer's thread cancels the source just after it fails the timed future.
        scheduler.shutdown()
        assertTrue(scheduler.awaitTermination(5, TimeUnit.SECONDS))
        assertTrue(pending.isCancelled)
    }

    @Test
    fun catchingRecoversOnlyItsTypeAndTransformsChain() {
        // The fallback gets the caught exception and maps IOException("io") to the text "recovered
        // from io".
        val recovered = AudioCodecUtils.catchingFuture(failed(IOException("io")), IOException::class.java,
            i12 { "recovered from ${(it as Throwable).message}" }, t62.INSTANCE)
        assertEquals("recovered from io", recovered.get())
        // A failure of another type skips the fallback and reaches the result with its own cause.
        val passed = AudioCodecUtils.catchingFuture(failed(IllegalStateException("other")), IOException::class.java,
            i12 { "never" }, t62.INSTANCE)
        assertEquals("other", causeOf(passed)?.message)

        val events = mutableListOf<Any?>()
        val started = AudioCodecUtils.submitAsync(m62 { AudioCodecUtils.immediateFuture(2) }, t62.INSTANCE)
        // The value 2 from the async step times 10 gives the 20 that the callback records.
        val tenfold = AudioCodecUtils.transformFuture(started, i12 { (it as Int) * 10 }, t62.INSTANCE)
        AudioCodecUtils.addCallback(tenfold, object : z62 {
            override fun onSuccess(value: Any?) { events += value }
            override fun onFailure(failure: Throwable) { events += failure }
        }, t62.INSTANCE)
        assertEquals(listOf<Any?>(20), events)
        // A null value always gives the shared c72.B instance, not a new future.
        assertSame(c72.B, AudioCodecUtils.immediateFuture(null))
    }

    @Test
    fun uncheckedReadsWrapErrorsAndExceptionsApart() {
        // An Error cause comes out wrapped in u62, and a checked exception in v72; each keeps the
        // original as its cause.
        try { AudioCodecUtils.getUnchecked(failed(AssertionError("e"))); fail() } catch (e: u62) { assertEquals("e", e.cause?.message) }
        try { AudioCodecUtils.getUnchecked(failed(IOException("x"))); fail() } catch (e: v72) { assertEquals("x", e.cause?.message) }
        // The task is never run, so reading the done value of a pending future throws.
        try { AudioCodecUtils.getDoneValue(u72(m62 { c72(1) })); fail() } catch (e: IllegalStateException) { }
    }

    @Test
    fun bytesDurationsAndAdSizes() {
        val bytes = kj2(byteArrayOf('a'.code.toByte(), 10, 34, 200.toByte()))
        // The letter stays as it is, byte 10 becomes \n, byte 34 becomes \", and byte 200 becomes
        // the octal escape \310, since 3·64 + 1·8 + 0 = 200.
        assertEquals("a\\n\\\"\\310", AudioCodecUtils.escapeBytes(bytes))
        // Colon-separated fields are read as seconds: "2:30" is 2·60 + 30 = 150, and "1:02:03" is
        // 3600 + 120 + 3 = 3723.
        assertEquals(150, AudioCodecUtils.parseTimeOfDay("2:30"))
        assertEquals(3723, AudioCodecUtils.parseTimeOfDay("1:02:03"))
        assertNull(AudioCodecUtils.parseTimeOfDay("1:x"))
        // A text without a colon, like one with a non-number field, gives null.
        assertNull(AudioCodecUtils.parseTimeOfDay("42"))

        val context = RuntimeEnvironment.getApplication()
        val banner = AudioCodecUtils.toSizeResult(AudioCodecUtils.createAdSizes(context, listOf(nr1(320, 50, false))))
        assertEquals(listOf(320, 50, false), listOf(banner.a, banner.b, banner.c))
        val fluid = AudioCodecUtils.toSizeResult(AudioCodecUtils.createAdSizes(context, listOf(nr1(1, 1, true))))
        // An entry flagged true comes back as width -3 and height 0, whatever size it was given.
        assertEquals(listOf(-3, 0, true), listOf(fluid.a, fluid.b, fluid.c))
    }
}
