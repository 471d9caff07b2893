/*
 * Plays a two-song queue through MusicService bound to MainActivity and checks the session's
 * state, the player sheet and a skip sent through transport controls. The songs are short silent
 * WAV files written to temp files, so the real player decodes them. Two shared helpers for the
 * player tests live here: stopPlayer resets the static controller holder and the database after a
 * test. routeTransportToSession patches the framework media controller so that transport calls
 * reach the session, and it must run after the activity has connected because it reads
 * MediaControllerProvider.mediaController.
 */
package com.bratetra.music.playback

import android.content.ComponentName
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Process
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import com.bratetra.music.ui.activities.MainActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.exoplayer2.MediaMetadata
import com.bratetra.music.db.MusicDatabase
import media.MediaControllerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import status.StatusRepositoryImpl
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private val services = mutableListOf<ServiceController<MusicService>>()

    @After
    fun stopServices() {
        stopPlayer(null, *services.toTypedArray())
    }

    /**
     * Writes a mono 16-bit PCM WAV of silence. The 44-byte header gives format 1, one channel,
     * 8000 samples a second, 16000 bytes a second and 2-byte frames. For 2 seconds the data is
     * 32000 zero bytes, and the RIFF size field is 36 + 32000 = 32036.
     */
    private fun wav(name: String, seconds: Int): Uri {
        val rate = 8000
        val data = ByteArray(rate * 2 * seconds)
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data.size)
        val file = File.createTempFile("song-$name", ".wav")
        file.writeBytes(header.array() + data)
        return Uri.fromFile(file)
    }

    private fun item(id: String) = MediaItem.Builder().setMediaId(id).setUri(wav(id, 2))
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Song $id").build()).build()

    /**
     * Unlike the settle helpers in the other tests, this one returns quietly after 200 tries,
     * about four seconds, and leaves the assertion that follows to report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun playsAQueueThroughTheSession() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().also { services += it }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(null))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Nothing is playing yet, so the sheet starts hidden; it moves to collapsed once playback
        // begins.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)
        // This binder is set once the activity has bound the service, and the test uses its
        // connection to hand over the queue directly.
        val binder = MediaControllerProvider.serviceBinder!!

        binder.connection.playQueue(StatusRepositoryImpl("queue", arrayListOf(item("a"), item("b")), 0, 0L), true)
        waitFor { MediaControllerProvider.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
        assertEquals("Song a", MediaControllerProvider.nowPlaying.value?.description?.title)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        // A position past 300 ms shows that the player is actually advancing through the decoded
        // audio and is not only reporting that it plays.
        waitFor { service.player.currentPosition > 300 }
        assertTrue(service.player.currentPosition > 300)

        // This must come before skipToNext; otherwise the call stops at Robolectric's session
        // service and the title never changes.
        routeTransportToSession(service)
        MediaControllerProvider.transportControls()!!.skipToNext()
        waitFor { MediaControllerProvider.nowPlaying.value?.description?.title == "Song b" }
        assertEquals("Song b", MediaControllerProvider.nowPlaying.value?.description?.title)
    }
}

/** Stops what a player test started and clears the static state of the controller holder and the database. */
internal fun stopPlayer(activity: android.app.Activity?, vararg services: ServiceController<MusicService>) {
    activity?.finish()
    services.forEach { it.destroy() }
    MediaControllerProvider.serviceConnection.onServiceDisconnected(null)
    // These holders are static and outlive a test, so they are cleared. Otherwise the next test's
    // wait for a playing state could pass on the previous test's value.
    MediaControllerProvider.nowPlaying.value = null
    MediaControllerProvider.playbackState.value = null
    // The database singleton is closed and dropped, as in the database tests, so the next test
    // opens it fresh.
    MusicDatabase.instance?.close()
    MusicDatabase.instance = null
}

/**
 * Under Robolectric the system's media session service is a do-nothing proxy, so the transport
 * calls of a framework controller (which MediaControllerCompat sends them through) never reach
 * the session. This hands them to the session's own callback stub, as the system's session
 * record does on a phone: `next` to `onNext`, `sendCustomAction` to `onCustomAction`, and so on.
 */
internal fun routeTransportToSession(service: MusicService) {
    val session = service.mediaSession.mediaSession as MediaSession
    // mCbStub is the binder stub through which the session receives its callbacks.
    val callback = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
    val controller = MediaControllerProvider.mediaController!!.mediaController as MediaController
    val field = MediaController::class.java.getDeclaredField("mSessionBinder").apply { isAccessible = true }
    val original = field.get(controller)
    // Each call on the controller's session binder is mapped to a callback name. sendCustomAction
    // becomes onCustomAction, and any other name gets on in front of its capitalised form, so next
    // becomes onNext.
    field.set(controller, Proxy.newProxyInstance(field.type.classLoader, arrayOf(field.type)) { _, method, args ->
        val name = if (method.name == "sendCustomAction") "onCustomAction" else "on" + method.name.replaceFirstChar { it.uppercase() }
        // The callback takes two more parameters than the call, because the process id and the
        // user id are inserted after the first argument. A call with two arguments therefore
        // matches a four-parameter method.
        val target = callback.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == (args?.size ?: 0) + 2 }
        // A call with no matching callback, or whose first argument is not a String, goes to the
        // original binder unchanged.
        if (target == null || args?.firstOrNull() !is String) method.invoke(original, *args.orEmpty())
        else target.invoke(callback, args[0], Process.myPid(), Process.myUid(), *args.drop(1).toTypedArray())
    })
}
