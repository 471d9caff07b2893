// Stand-in for the phone's audio output, used when the app runs under Robolectric: there the
// platform's AudioTrack takes any amount of audio at once, so a song would "play" in an instant.
// This sink hands the audio on only as fast as it would play, so position, completion and the
// move to the next item follow the clock as on a phone.
package audio

import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.ForwardingAudioSink
import java.nio.ByteBuffer

class PlaySpeedAudioSink(sink: AudioSink) : ForwardingAudioSink(sink) {
    /** The presentation time of the first buffer since the last flush. */
    private var startUs = C.TIME_UNSET
    private var playedUs = 0L
    private var resumedAt = -1L

    private fun elapsedUs() = playedUs + if (resumedAt >= 0) (SystemClock.elapsedRealtime() - resumedAt) * 1000 else 0L

    override fun play() {
        if (resumedAt < 0) resumedAt = SystemClock.elapsedRealtime()
        super.play()
    }

    override fun pause() {
        if (resumedAt >= 0) {
            playedUs = elapsedUs()
            resumedAt = -1
        }
        super.pause()
    }

    override fun flush() {
        startUs = C.TIME_UNSET
        playedUs = 0
        if (resumedAt >= 0) resumedAt = SystemClock.elapsedRealtime()
        super.flush()
    }

    /**
     * Paced at normal speed whatever playback speed is set; a phone's sink consumes faster when
     * sped up.
     */
    override fun handleBuffer(buffer: ByteBuffer, presentationTimeUs: Long, encodedAccessUnitCount: Int): Boolean {
        if (startUs == C.TIME_UNSET) startUs = presentationTimeUs
        // A buffer due later than a short lead over what has played waits for the clock.
        if (presentationTimeUs - startUs > elapsedUs() + LEAD_US) return false
        return super.handleBuffer(buffer, presentationTimeUs, encodedAccessUnitCount)
    }

    companion object {
        const val LEAD_US = 100_000L
    }
}
