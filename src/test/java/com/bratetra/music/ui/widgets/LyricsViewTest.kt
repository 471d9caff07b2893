/*
 * Checks LyricsView under Robolectric. load() queues a LyricsLoadRunnable, sizes the view to 480
 * by 800 and polls until hasLyrics(); tap() sends a press and a release 50 ms apart at x 100. One
 * test feeds timed lines and checks their order, following the position and seeking by tap; the
 * other feeds plain text and expects a click.
 */
package com.bratetra.music.ui.widgets

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import prinoto.LyricsLoadRunnable
import prinoto.LyricsScrollRunnable

/** The lyrics view: LRC parsed and laid out, the current line followed, a tapped line seeks. */
@RunWith(RobolectricTestRunner::class)
class LyricsViewTest {
    private val view = LyricsView(RuntimeEnvironment.getApplication(), null)
        .also { FrameLayout(RuntimeEnvironment.getApplication()).addView(it) }

    private fun load(text: String) {
        view.queueTask(LyricsLoadRunnable(view, text))
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
        // Up to 200 polls 10 ms apart that return silently, so a failed load shows up in the
        // assertions.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (view.hasLyrics()) return
            Thread.sleep(10)
        }
    }

    private fun tap(y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, y, 0))
        // Advances the looper clock by 500 ms so any tap handling that is posted with a delay
        // runs.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    @Test
    fun syncedLinesFollowThePositionAndATapSeeks() {
        // The lines come out of time order and with a [ti:] tag; the assertion requires them
        // sorted by time with the tag left out.
        load("[ti:Song]\n[00:10.00]third\n[00:00.50]first\n[00:05.20]second\n[00:15.40]fourth")
        assertEquals(listOf("first", "second", "third", "fourth"), view.lyricLines.map { it.text })
        assertTrue(view.isLyricsActive)
        view.queueTask(LyricsScrollRunnable(view, 11_000, false))
        assertEquals(2, view.currentLine)
        assertEquals(view.getOffset(2), view.offset, 0.5f)

        var seek = -1L
        view.setOnSeekListener { millis, byUser -> seek = millis; byUser }
        // One line below the centred one.
        tap(400f + (view.getOffset(2) - view.getOffset(3)))
        // The tapped line is "fourth", so the seek reports its start, 15.4 s, as 15 400 ms.
        assertEquals(15_400L, seek)
    }

    @Test
    fun unsyncedTextIsShownAsItIsAndATapIsAClick() {
        // Text with no time tags stays a single line, and the view does not enter its timed mode.
        load("Lyrics not found")
        assertFalse(view.isLyricsActive)
        assertEquals(listOf("Lyrics not found"), view.lyricLines.map { it.text })
        var clicked = false
        view.setOnClickListener { clicked = true }
        tap(400f)
        assertTrue(clicked)
    }
}
