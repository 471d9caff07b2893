/*
 * A Robolectric test that points the YouTube and KuGou clients at local CatalogueServer and
 * LyricsServer instances through system properties. It plays items given only by id and checks
 * both the stream format the catalogue serves and the error an unknown id produces. Each test
 * instance starts fresh servers in its field initializers. start binds a new MusicService to
 * MainActivity, and stop tears down the player, both servers and both properties.
 */
package com.bratetra.music.playback

import android.content.ComponentName
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import app.playlist.repository.PlaylistRepository
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.kugou.KuGou
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import com.google.android.exoplayer2.MediaItem
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lyrics.LyricsServer
import media.MediaControllerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import status.StatusRepositoryImpl

/** An online song plays through the stream the catalogue serves for its id; an unknown id is an error. */
@RunWith(RobolectricTestRunner::class)
class StreamTest {
    private val server = CatalogueServer().start()
    private val lyricsServer = LyricsServer().start().also { System.setProperty(KuGou.BASE_URL_PROPERTY, it.baseUrl) }
    private lateinit var service: ServiceController<MusicService>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Set first, ahead of building the service and the activity.
        System.setProperty(YouTube.BASE_URL_PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(MusicService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() {
        stopPlayer(activity, service)
        server.stop()
        lyricsServer.stop()
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        System.clearProperty(KuGou.BASE_URL_PROPERTY)
    }

    private fun play(id: String, state: Int) {
        // The item carries only its id, as both media id and URI, so the service has to resolve
        // the stream from the catalogue.
        MediaControllerProvider.serviceBinder!!.connection.playQueue(
            StatusRepositoryImpl(null, arrayListOf(MediaItem.Builder().setMediaId(id).setUri(id).build()), 0, 0L), true)
        // Runs up to 300 rounds of about 40 ms each, returning quietly on timeout; the caller then
        // asserts on the state.
        repeat(300) {
            if (MediaControllerProvider.playbackState.value?.state == state) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun onlineSongPlaysThroughItsStreamAndUnknownOneShowsTheError() {
        play("vid001", PlaybackStateCompat.STATE_PLAYING)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, MediaControllerProvider.playbackState.value?.state)
        // 150 s of 8000 Hz mono 16-bit audio is 150 × 16000 = 2400000 bytes, plus the 44-byte WAV
        // header, giving the content length 2400044 checked below. 8000 samples × 16 bits gives
        // the bitrate 128000.
        assertEquals(150_000L, service.get().player.duration)
        val format = runBlocking { PlaylistRepository(activity).formatOf("vid001").first() }!!
        assertEquals(listOf(1, "audio/wav", "1", 128000, 8000, 2_400_044L), with(format) { listOf(itag, mimeType, codecs, bitrate, sampleRate, contentLength) })
        assertEquals(-9.03, format.loudnessDb!!, 0.05)

        play("unknown", PlaybackStateCompat.STATE_ERROR)
        assertEquals("This song is unavailable", MediaControllerProvider.playbackState.value?.errorMessage)
        val shown = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "This song is unavailable", View.FIND_VIEWS_WITH_TEXT) }
        // The message has to appear in a view that is actually shown, not only in the session
        // state.
        assertTrue(shown.any { it.isShown })
    }
}
