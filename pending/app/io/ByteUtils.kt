/*
 * Collects unrelated stateless helpers in one object: byte I/O over segmented Sink and Source
 * buffers, building a Bundle from key/value pairs, formatting URL parts, parsing unsigned decimal
 * numbers, argument and state checks, and serializer helpers. The Sink writer and the Source
 * readers follow one pattern: take a segment through TimeFormatter, move bytes through it, then
 * commit or release it inside try/finally so a failure mid-copy still ends the write or frees the
 * segment. The methods share no state. The object also implements Mapper, Marker and ValueSupplier
 * through get and emptySuccess.
 */
package app.io

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.p_2
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import a7.FormatUtil
import com.google.android.gms.internal.ads.ck0
import com.google.android.gms.internal.ads.or0
import com.google.android.gms.internal.ads.qr0
import com.google.android.gms.internal.measurement.bc_2
import ka.DateConverter
import lf.Sink
import lf.Source
import n0.BinderBundleHelper
import n0.SizeBundleHelper
import oe.HttpSocketTimeoutError
import p7.Marker
import pe.TimeoutCapability
import qg.KSerializer
import paging.PagedSource
import app.measurement2.ValueSupplier
import app.measurement2.VersionHolder
import tg.NullableSerializer
import app.network.HttpRequestData
import v8.Mapper
import v8.Result
import v8.Results
import xa.TimeFormatter
import y6.RtpSource
import ye.HttpUrl
import app.model.BrowsePage
import java.io.Closeable
import java.io.EOFException
import java.io.Serializable
import java.nio.charset.Charset

object ByteUtils : Mapper<Void, Boolean>, Marker, ValueSupplier<Any> {
    /**
     * Writes text[from, to) into dst. UTF-8 is encoded straight into writable segments, and any
     * other charset goes through a fresh CharsetEncoder handed to qr0.m.
     */
    @JvmStatic fun writeText(dst: Sink, text: CharSequence, from: Int, to: Int, charset: Charset) {
        if (charset === Charsets.UTF_8) {
            var index = from
            var segment = TimeFormatter.writableSegment(dst, 1, null)
            try {
                // The loop leaves only by the return below or by an exception, and either way the
                // finally block runs afterHeadWrite. So a UTF-8 call never reaches the encoder
                // path.
                while (true) {
                    // High 16 bits: characters consumed, low 16 bits: bytes written
                    val packed = or0.i(segment.memory, text, index, to, segment.writePosition, segment.limit)
                    val consumed = (packed ushr 16).toShort().toInt() and 0xffff
                    index += consumed
                    segment.commitWritten(packed.toShort().toInt() and 0xffff)
                    // Picks the room to ask for in the next segment. If no character fit although
                    // text remains, it asks for 8 bytes so a multi-byte sequence can fit. If text
                    // remains it asks for 1, and 0 means all of it is written.
                    val required = when {
                        consumed == 0 && index < to -> 8
                        index < to -> 1
                        else -> 0
                    }
                    if (required <= 0) {
                        return
                    }
                    segment = TimeFormatter.writableSegment(dst, required, segment)
                }
            } finally {
                dst.afterHeadWrite()
            }
        }

        // Only charsets other than UTF-8 get here.
        val encoder = charset.newEncoder()
        qr0.m(encoder, dst, text, from, to)
    }

    /**
     * Builds a timeout error whose message names the URL and the configured socket timeout, or
     * "unknown" when the request has no TimeoutCapability configuration. The original cause is
     * kept as the error's cause.
     */
    @JvmStatic fun invoke(request: HttpRequestData, cause: Throwable): HttpSocketTimeoutError {
        @Suppress("UNUSED_VARIABLE")
        val key = TimeoutCapability.KEY
        val config = request.findCapability() as TimeoutCapability.Configuration?
        val message = "Socket timeout has expired [url=${request.url}, " +
                "socket_timeout=${config?.socketTimeoutMillis ?: "unknown"}] ms"
        return HttpSocketTimeoutError(message, cause)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
        // Capacity is set to the number of pairs. A repeated key overwrites the earlier value
        // because pairs are applied in order.
        val bundle = Bundle(pairs.size)

        for ((key, value) in pairs) {
            // Branch order matters. Bundle comes before Parcelable and CharSequence before
            // Parcelable, so each takes its own put. Typed arrays are tested before the general
            // Serializable case.
            when (value) {
                null -> bundle.putString(key, null) // Any nullable type will suffice.

                // Scalars
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)

                // References
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)

                // Scalar arrays
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)

                is Array<*> -> {
                    // Object arrays are told apart by their runtime element type, not by their
                    // contents. An Array<String> takes putStringArray even though String is also a
                    // CharSequence, because the String test comes first.
                    val componentType = value.javaClass.componentType!!

                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        }

                        String::class.java.isAssignableFrom(componentType) -> {
                            bundle.putStringArray(key, value as Array<String>)
                        }

                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        }

                        // Any other element type that is Serializable, such as boxed numbers,
                        // stores the whole array as one Serializable. An element type that is none
                        // of these, e.g. Object, throws below.
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            bundle.putSerializable(key, value)
                        }

                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }

                is Serializable -> bundle.putSerializable(key, value)

                is IBinder -> BinderBundleHelper.putBinder(bundle, key, value)

                is Size -> SizeBundleHelper.putSize(bundle, key, value)

                is SizeF -> SizeBundleHelper.putSizeF(bundle, key, value)

                else -> {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }

        return bundle
    }

    /**
     * Fails fast on a recycled bitmap. If allocationByteCount throws, it estimates width × height
     * × bytes per pixel instead. For example, a 100×50 RGB_565 bitmap gives 5000 × 2 = 10000.
     */
    @JvmStatic fun Bitmap.allocationSize(): Int {
        check(!isRecycled) { "Cannot obtain size for recycled bitmap: $this [${width} x ${height}] + $config" }
        return try {
            allocationByteCount
        } catch (e: Exception) {
            val pixels = width * height
            val config = config
            pixels * when (config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                else -> if (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.RGBA_F16) 8 else 4
            }
        }
    }


    /**
     * Builds "user:pass@host:port". The password is only written when a username is present, and
     * the ":port" suffix is left out when the port is 0 or equals scheme.defaultPort.
     */
    @JvmStatic fun HttpUrl.authorityString(): String {
        return buildString {
            val hideUser = username
            val hidePass = password
            val userNamePassword = when {
                hideUser != null -> (hideUser + (hidePass?.let { ":$it" } ?: "") + "@")
                else -> ""
            }
            append(userNamePassword)

            append(host)

            when (port) {
                0, scheme.defaultPort -> { /* no port or the default port, so skip this */ }
                else -> {
                    append(":")
                    append(port.toString())
                }
            }
        }
    }

    /**
     * Joins the segments with "/" and makes sure of one leading slash. ["a","b"] gives "/a/b", and
     * ["","a"] gives "/a" with no extra slash. An empty list gives "/".
     */
    @JvmStatic fun HttpUrl.pathString(): String {
        val segments: List<String> = pathSegments
        return segments.joinToString(separator = "/").let { if (!it.startsWith('/')) "/$it" else it}
    }

    /**
     * Inflates with this group as parent for layout params but attachToRoot false, so the caller
     * must add the root view itself.
     */
    @JvmStatic fun <T : ViewDataBinding> ViewGroup.inflateWithBinding(@LayoutRes layout: Int): T {
        return DataBindingUtil.inflate<T>(LayoutInflater.from(context), layout, this, false, null) as T
    }

    /**
     * The count in the message is whatever the caller passes. readByteArray passes the bytes still
     * missing.
     */
    @JvmStatic fun throwPrematureEnd(bytesRed: Int): Nothing {
        throw EOFException("Premature end of stream: expected $bytesRed bytes")
    }

    /**
     * Copies everything left in the Source into a new array. It throws if more than Int.MAX_VALUE
     * bytes remain and returns TimeFormatter.EMPTY when nothing remains.
     */
    @JvmStatic fun Source.readByteArray(): ByteArray {
        var remaining = remaining.also {
            if (it > Int.MAX_VALUE) throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
        }.toInt()

        if (remaining == 0) return TimeFormatter.EMPTY

        val result = ByteArray(remaining)
        val first = TimeFormatter.readableSegment(this, 1)

        if (first != null) {
            var segment = first
            var offset = 0
            // A segment is released only while it is still the current one
            var release = true
            try {
                while (true) {
                    // Takes the smaller of the bytes still wanted and the readable bytes in this
                    // segment, so the last segment is only partly read when it holds extra.
                    val rc = minOf(remaining, segment.writePosition - segment.readPosition)
                    p_2.m(segment, result, offset, rc)
                    remaining -= rc
                    offset += rc
                    if (remaining <= 0) break
                    // While nextSegment runs the flag is false, so the finally block does not
                    // release a segment that nextSegment may already have moved past.
                    release = false
                    val next = TimeFormatter.nextSegment(this, segment) ?: break
                    segment = next
                    release = true
                }
            } finally {
                if (release) {
                    TimeFormatter.releaseSegment(this, segment)
                }
            }
        }

        // The chain ran out before the expected count was filled.
        if (remaining > 0) {
            throwPrematureEnd(remaining)
        }

        return result
    }

    /**
     * The fast path needs strictly more than two bytes in the head, so a head holding exactly two
     * bytes takes the segment path below.
     */
    @JvmStatic fun Source.readShort(): Short {
        val end = headEndExclusive
        val position = headPosition
        if (end - position > 2) {
            headPosition = position + 2
            return headMemory.getShort(position)
        }

        val segment = TimeFormatter.readableSegment(this, 2) ?: throwPrematureEnd(2)
        val readPosition = segment.readPosition
        // Throws rather than joining a short spread across segments when the readable segment
        // holds fewer than two bytes.
        if (segment.writePosition - readPosition < 2) {
            throw EOFException("Not enough bytes to read a short integer of size 2.")
        }
        val value = segment.memory.getShort(readPosition)
        segment.discardExact(2)
        TimeFormatter.releaseSegment(this, segment)
        return value
    }

    @JvmStatic fun Source.readString(charset: Charset): String {
        val decoder = charset.newDecoder()
        // Decodes with a fresh decoder, using Int.MAX_VALUE as the limit passed to qr0.k.
        return qr0.k(decoder, this, Int.MAX_VALUE)
    }

    /**
     * Parses a decimal string into UInt, or returns null. An empty string, a lone "+", any other
     * sign such as "-5", and non-digits all give null. "+42" gives 42.
     */
    @JvmStatic fun String.parseUIntArbitrary(): UInt? {
        DateConverter.checkRadix(10)

        val length = this.length

        if (length == 0) return null

        var result = 0
        var index: Int
        val firstChar = this[0]
        if (firstChar < '0') { // Only a leading "+" is accepted
            index = 1
            if (length == 1 || firstChar != '+') return null
        } else {
            index = 0
        }

        // Starts at UInt.MAX_VALUE / 36 and is widened once to UInt.MAX_VALUE / 10
        var limitBeforeMul = 119304647

        while (index < length) {
            val digit = Character.digit(this[index].code, 10)
            if (digit < 0) return null
            // Once ck0.r reports result above the current limit, the limit is widened once to
            // 429496729. A second report after widening returns null.
            if (ck0.r(result, limitBeforeMul) > 0) {
                if (limitBeforeMul != 119304647) return null
                limitBeforeMul = (0xffffffffL / 10L).toInt()
                if (ck0.r(result, limitBeforeMul) > 0) return null
            }

            // The multiply and add run in Int and may wrap, so the bits are read as UInt at the
            // end. "4294967295" comes out as UInt.MAX_VALUE.
            val beforeTake = result * 10

            result = digit + beforeTake

            // Compares the sum with the value before the digit was added, returning null when
            // ck0.r reports it lower.
            if (ck0.r(result, beforeTake) < 0) return null

            ++index
        }
        return result.toUInt()
    }

    /**
     * The same rules as parseUIntArbitrary but for ULong, with a leading "+" allowed. Every break
     * leads to the null return at the end.
     */
    @JvmStatic fun String.parseLongArbitrary(): ULong? {
        DateConverter.checkRadix(10)

        val length = this.length

        if (length != 0) {
            val firstChar = this[0]
            var index: Int
            if (firstChar < '0') { // Only a leading "+" is accepted
                if (length == 1 || firstChar != '+') return null
                index = 1
            } else {
                index = 0
            }

            val radix = 10L
            var result = 0L
            // Starts at ULong.MAX_VALUE / 36 and is widened once to ULong.MAX_VALUE / radix
            var limitBeforeMul = 512409557603043100L

            while (true) {
                if (index >= length) {
                    return result.toULong()
                }
                val digit = Character.digit(this[index].code, 10)
                if (digit < 0) break

                if (ck0.s(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) break
                    // radix is the constant 10, so only the else branch runs. It sets the limit to
                    // quotient plus a 0 or 1 correction chosen by ck0.s.
                    if (radix < 0L) {
                        limitBeforeMul = if (ck0.s(-1L, radix) < 0) 0L else 1L
                    } else {
                        val quotient = (Long.MAX_VALUE / radix) shl 1
                        limitBeforeMul = quotient + (if (ck0.s(-1L - quotient * radix, radix) >= 0) 1 else 0)
                    }
                    if (ck0.s(result, limitBeforeMul) > 0) break
                }

                val beforeTake = result * radix

                // The digit is widened without sign extension before being added to the shifted
                // result.
                result = (digit.toLong() and 0xffffffffL) + beforeTake

                if (ck0.s(result, beforeTake) < 0) break

                ++index
            }
        }
        return null
    }

    override fun get(): Any {
        // Only read; the value is not used
        @Suppress("UNUSED_VARIABLE")
        val items = VersionHolder.items
        return bc_2.B.a().h()
    }

    /**
     * Returns success with true, whatever replayData is, including null.
     */
    override fun emptySuccess(replayData: Void?): Result<Boolean> = Results.of(true)

    @JvmStatic fun objectsEqual(a: Any?, b: Any?): Boolean {
        // Identity is checked first, so two nulls are equal. A null a against a non-null b is
        // unequal without calling equals.
        return a === b || a != null && a.equals(b)
    }

    @JvmStatic fun <T> ListSerializer(
        elementSerializer: KSerializer<T>
    ): tg.ListSerializer<T> = tg.ListSerializer(elementSerializer)

    @JvmStatic fun <K, V> MapSerializer(
        keySerializer: KSerializer<K>,
        valueSerializer: KSerializer<V>
    ): tg.MapSerializer<K, V> =
        tg.MapSerializer(keySerializer, valueSerializer)

    @JvmStatic fun checkArgument(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic fun Boolean.checkArgument() {
        if (!this) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic fun Int.checkNonNegative() {
        if (this < 0) {
            throw java.lang.IllegalArgumentException()
        }
    }

    @JvmStatic fun Any?.checkNotNull(message: String) {
        if (this == null) {
            throw NullPointerException(message)
        }
    }

    @JvmStatic fun checkState(message: String, condition: Boolean) {
        if (!condition) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Does nothing for a null receiver. With no earlier exception, close runs and any failure it
     * throws propagates. Otherwise a close failure goes with closeException to
     * DateConverter.addSuppressed and is not thrown.
     */
    @JvmStatic fun Closeable?.closeWithSuppression(closeException: Throwable?) = when {
        this==null -> Unit
        closeException==null -> close()
        else -> try { close() }
        catch (e: Throwable) { DateConverter.addSuppressed(closeException, e) }
    }

    @JvmStatic fun Int.createRtpSource(): RtpSource =
        RtpSource(Uri.parse(FormatUtil.formatInvariant("%s:%d", "rtp://0.0.0.0", this)))

    @JvmStatic fun <T> KSerializer<T>.makeNullable(): KSerializer<T> {
        // Wraps only a serializer whose descriptor is not already nullable, so nullable ones are
        // never wrapped twice.
        return if (!descriptor.isNullable) NullableSerializer(this)
        else this
    }

    @JvmStatic fun HttpUrl.setPath(path: String) {
        // Splitting "/a/b" gives ["", "a", "b"]. The empty first segment lets pathString return
        // "/a/b" unchanged.
        setPathSegments(path.split('/').toMutableList())
    }

    /**
     * An empty filters collection becomes null, so the page result never carries an empty filter
     * set.
     */
    @JvmStatic fun BrowsePage.toSpec() = PagedSource.LoadResult.PageResult(
        filters?.takeIf { it.isNotEmpty() },
        items
    )
}
