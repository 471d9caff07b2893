/*
 * Collects unrelated helpers in one class: companion functions that chain, time-limit, catch and
 * unwrap futures of type h72, plus small converters for time strings, byte escaping and ad sizes.
 * Most future helpers share one shape: build an output future around the input, register it on the
 * input through h72.I with an executor, then return the output, so callers observe the output
 * rather than the input. The instance methods implement the five interfaces and read no instance
 * state, so the companion's several instances behave alike.
 */
package ads

import a0.CoroutineResults
import android.content.Context
import android.text.TextUtils
import com.google.android.gms.internal.ads.a72
import com.google.android.gms.internal.ads.c02
import com.google.android.gms.internal.ads.c72
import com.google.android.gms.internal.ads.d62
import com.google.android.gms.internal.ads.e62
import com.google.android.gms.internal.ads.f31
import com.google.android.gms.internal.ads.h72
import com.google.android.gms.internal.ads.i12
import com.google.android.gms.internal.ads.kj2
import com.google.android.gms.internal.ads.kr0
import com.google.android.gms.internal.ads.kv2
import com.google.android.gms.internal.ads.l52
import com.google.android.gms.internal.ads.m52
import com.google.android.gms.internal.ads.m62
import com.google.android.gms.internal.ads.ms
import com.google.android.gms.internal.ads.n62
import com.google.android.gms.internal.ads.nr1
import com.google.android.gms.internal.ads.p72
import com.google.android.gms.internal.ads.r72
import com.google.android.gms.internal.ads.t62
import com.google.android.gms.internal.ads.u32
import com.google.android.gms.internal.ads.u62
import com.google.android.gms.internal.ads.u72
import com.google.android.gms.internal.ads.ub0
import com.google.android.gms.internal.ads.v72
import com.google.android.gms.internal.ads.wt0
import com.google.android.gms.internal.ads.wv2
import com.google.android.gms.internal.ads.z62
import com.google.android.gms.internal.measurement.ob_2
import com.google.android.gms.ads.AdSize
import d7.RunnableCallback
import net.lorralin.StringCollector
import i8.DirectExecutors
import io.ktor.utils.io.ByteChannel
import ads.client.AdSizeHolder
import app.measurement2.ValueSupplier
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class AudioCodecUtils : ub0, wt0, wv2, StringCollector, ValueSupplier {
    companion object {
        @JvmField
        val INSTANCE_A: AudioCodecUtils = AudioCodecUtils()
        @JvmField
        val INSTANCE_B: AudioCodecUtils = AudioCodecUtils()
        @JvmField
        val RETRY_POLICY: f31 = f31(0)
        @JvmField
        val INSTANCE_D: AudioCodecUtils = AudioCodecUtils()

        /**
         * Sixteen entries, so any index from 0 to 15 is in range.
         */
        @JvmField
        val CHANNEL_COUNTS = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)

        /**
         * Also sixteen entries; several slots hold -1 instead of a rate, so a looked-up value has
         * to be checked before it is used as a rate.
         */
        @JvmField
        val SAMPLE_RATES = intArrayOf(-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1)

        /**
         * Twenty-nine ascending entries; valid indices run from 0 to 28.
         */
        @JvmField
        val BIT_RATES = intArrayOf(
            64,
            112,
            128,
            192,
            224,
            256,
            384,
            448,
            512,
            640,
            768,
            896,
            1024,
            1152,
            1280,
            1536,
            1920,
            2048,
            2304,
            2560,
            2688,
            2816,
            2823,
            2944,
            3072,
            3840,
            4096,
            6144,
            7680
        )

        @JvmField
        val INSTANCE_H: AudioCodecUtils = AudioCodecUtils()

        @JvmStatic
        suspend fun copyTo(source: ByteChannel, sink: ByteChannel, limit: Long): Long {
            // Copying a channel into itself is rejected with IllegalArgumentException before
            // anything else happens.
            require(source !== sink)
            // When the source is closed with a cause, that same cause is passed on to sink so its
            // readers see the failure, and 0 is reported as copied.
            if (source.closedCause != null) {
                sink.close(source.closedCause)
                return 0
            }
            if (limit > 0) {
                throw NullPointerException()
            }
            return 0
        }

        @JvmStatic
        fun wrapImmutableList(list: List<*>): a72 {
            val vg1: u32 = u32.w(list)
            return a72(true, vg1)
        }

        /**
         * Returns [future] itself when it is already done; otherwise wraps it and schedules a
         * [p72] on [scheduler] after the given delay.
         */
        @JvmStatic
        fun withTimeout(future: h72, value: Long, unit: TimeUnit, scheduler: ScheduledExecutorService): h72 {
            if (future.isDone()) {
                return future
            }
            // r72 wraps the input, p72 is given that wrapper, and the handle returned by the
            // scheduler is stored in output.I.
            val output: r72 = r72(future)
            val runnable: Runnable = p72(output)
            output.I = scheduler.schedule(runnable, value, unit)
            // The same runnable is also passed to future.I with t62.INSTANCE, so it is tied both
            // to the delay and to the input.
            future.I(runnable, t62.INSTANCE)
            return output
        }

        @JvmStatic
        fun parseTimeOfDay(text: String): Int? {
            try {
                // A part that is not an integer, such as in "1:xx" or the empty part in "1::2",
                // throws NumberFormatException and yields null.
                val numbers = text.split(":").map { part -> part.toInt() }

                if (numbers.size == 2) {
                    // Two parts give first * 60 + second: "1:30" gives 90.
                    return numbers[0] * 60 + numbers[1]
                }

                if (numbers.size == 3) {
                    // Three parts give hours, minutes and seconds in seconds: "1:02:03" gives 3600
                    // + 120 + 3 = 3723. Parts are not range-checked, so "0:75" gives 75 and
                    // negative parts pass through.
                    return ((numbers[0] * 60 * 60) + (numbers[1] * 60) + numbers[2])
                }
            } catch (e: Exception) {
                return null
            }

            // Any other part count, such as "45" or "1:2:3:4", returns null.
            return null
        }

        @JvmStatic
        fun escapeBytes(byteString: kj2): String {
            // The capacity is only the input length; escapes make the output longer, and the
            // builder grows as needed.
            val text = StringBuilder(byteString.q())

            for (i in 0 until byteString.q()) {
                val byte = byteString.h(i).toInt()
                when (byte) {
                    7 -> text.append("\\a")
                    8 -> text.append("\\b")
                    9 -> text.append("\\t")
                    10 -> text.append("\\n")
                    11 -> text.append("\\v")
                    12 -> text.append("\\f")
                    13 -> text.append("\\r")
                    34 -> text.append("\\\"")
                    39 -> text.append("\\'")
                    92 -> text.append("\\\\")
                    else -> {
                        // Printable ASCII from space to tilde is copied unchanged.
                        if (byte in 32..126) {
                            text.append(byte.toChar())
                        } else {
                            // three-digit octal escape
                            text.append('\\')
                            // Masking each group to 2 or 3 bits keeps every digit between 0 and 7
                            // even if the byte arrives sign-extended as a negative Int: -1 gives
                            // \377, 0 gives \000, 200 gives \310.
                            val charOne = ((byte ushr 6) and 3) + 0x30
                            text.append(charOne.toChar())
                            val charTwo = ((byte ushr 3) and 7) + 0x30
                            text.append(charTwo.toChar())
                            val charThree = (byte and 7) + 0x30
                            text.append(charThree.toChar())
                        }
                    }
                }
            }

            return text.toString()
        }

        @JvmStatic
        fun createAdSizes(context: Context, specs: List<nr1>): AdSizeHolder {
            val sizes: MutableList<AdSize> = mutableListOf()

            // The order of specs is kept, so sizes[i] comes from specs[i]; an empty list gives a
            // holder with an empty array.
            specs.forEach { carouselAd ->
                if (carouselAd.c) {
                    sizes += AdSize.SPECIAL
                } else {
                    val width = carouselAd.a
                    val height = carouselAd.b

                    sizes += AdSize(width, height)
                }
            }

            return AdSizeHolder(context, sizes.toTypedArray())
        }

        @JvmStatic
        fun toSizeResult(list: AdSizeHolder): nr1 {
            // In the special case the holder's width and height are ignored, so a special spec
            // taken through createAdSizes and back becomes nr1(-3, 0, true) whatever its original
            // a and b were.
            return if (list.isSpecial) {
                nr1(-3, 0, true)
            } else {
                nr1(list.width, list.height, false)
            }
        }

        @JvmStatic
        inline fun ArrayList<String>.addNonEmpty(value: ms) {
            // The cast throws ClassCastException if d() returns a non-String; TextUtils.isEmpty is
            // true for both null and "", so str is non-null whenever add runs.
            val str = value.d() as String?
            if (!TextUtils.isEmpty(str)) {
                add(str!!)
            }
        }

        @JvmStatic
        fun catchingFuture(
            future: h72,
            type: Class<*>,
            fallback: i12,
            executor: Executor
        ): m52 {
            val output = m52(
                future,
                type,
                fallback
            )
            // The output is registered on the input as its own listener, and the caller's executor
            // is wrapped together with that same output.
            future.I(output, DirectExecutors.wrap(executor, output))
            return output
        }

        @JvmStatic
        fun catchingFutureAsync(
            future: h72,
            type: Class<*>,
            fallback: n62,
            executor: Executor
        ): l52 {
            val output = l52(
                future,
                type,
                fallback
            )
            // Same wiring as catchingFuture, with an n62 fallback and an l52 result.
            future.I(output, DirectExecutors.wrap(executor, output))
            return output
        }

        @JvmStatic
        fun immediateFuture(value: Any?): c72 {
            // Every null value shares the single c72.B instance; any other value gets a new c72.
            if (value == null) {
                return c72.B
            }
            return c72(value)
        }

        @JvmStatic
        fun submitAsync(callable: m62, executor: Executor): u72 {
            val task: u72 = u72(callable)
            // execute runs before the return, so if the executor rejects the task the exception
            // reaches the caller and no handle is returned.
            executor.execute(task)
            return task
        }

        @JvmStatic
        fun transformFuture(
            future: h72,
            function: i12,
            executor: Executor
        ): e62 {
            val output = e62(
                future,
                function
            )
            // Same registration pattern; the returned e62 is the chained result that callers
            // observe.
            future.I(output, DirectExecutors.wrap(executor, output))
            return output
        }

        @JvmStatic
        fun transformFutureAsync(
            future: h72,
            function: n62,
            executor: Executor
        ): d62 {
            val output: d62 = d62(
                future,
                function
            )

            // Same wiring as transformFuture, with an n62 function and a d62 result.
            future.I(output, DirectExecutors.wrap(executor, output))
            return output
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDoneValue(future: Future<*>): Any? {
            // Precondition: the future must already be complete; otherwise an
            // IllegalStateException naming the future is thrown instead of waiting.
            if (!future.isDone()) {
                throw IllegalStateException(c02.a("Future was expected to be done: %s", future))
            }

            return CoroutineResults.s(future)
        }

        @JvmStatic
        fun getUnchecked(future: h72): Any? {
            return try {
                CoroutineResults.s(future)
            } catch (err: ExecutionException) {
                // Only ExecutionException is translated: an Error cause becomes u62, and any other
                // cause, including null, becomes v72. Other exceptions from CoroutineResults.s
                // pass through unchanged.
                val cause = err.cause
                if (cause is Error) {
                    throw u62(
                        cause
                    )
                }

                throw v72(cause)
            }
        }

        @JvmStatic
        fun addCallback(future: h72, callback: z62, executor: Executor) {
            // The future and callback are bundled into a RunnableCallback and passed to future.I
            // with the caller's executor.
            return future.I(RunnableCallback(future, 3, callback), executor)
        }
    }

    override fun get(): Any {
        // The value from ob_2.B.a().b() is narrowed to Int and returned boxed as Any.
        return ob_2.B.a().b().toInt()
    }

    override fun a() {

    }

    override fun e(o: Any?): Int {
        // Throws ClassCastException for anything that is not a kv2; returns 1 when its a starts
        // with "OMX.google", otherwise 0.
        return if ((o as kv2).a.startsWith("OMX.google")) 1 else 0
    }

    /**
     * Casts to kr0, throwing ClassCastException for any other type, and calls its a().
     */
    override fun dispose(o: Any?) {
        (o as kr0).a()
    }
}
