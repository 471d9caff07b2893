/*
 * Runs the choose-lyrics dialog in MainActivity against two local servers whose base URLs reach
 * the provider clients through system properties set before each test and cleared after it. The
 * song is written to a parcel and read back, so the dialog receives its argument as it would after
 * a restore. The test waits for loading to end, lays out the list so rows exist, and clicks the
 * second row. The pick is then read back from the playlist repository, and the shared database
 * instance is closed and cleared so the next test does not find it.
 */
package app.dialog.edit

import android.os.Parcel
import android.view.View
import androidx.core.os.bundleOf
import app.binding.LyricsItemBinding
import app.model.Link
import app.model.SongItem
import app.model.TextFieldBindingBase
import app.playlist.repository.PlaylistRepository
import catalogue.CatalogueServer
import com.bratetra.innertube.YouTube
import com.bratetra.innertube.models.BrowseEndpoint
import com.bratetra.innertube.models.NavigationEndpoint
import com.bratetra.innertube.models.Run
import com.bratetra.innertube.models.Thumbnail
import com.bratetra.innertube.models.WatchEndpoint
import com.bratetra.kugou.KuGou
import com.bratetra.music.db.MusicDatabase
import com.bratetra.music.ui.activities.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lyrics.LyricsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The choose-lyrics dialog lists the providers' candidates; the one picked becomes the song's lyrics. */
@RunWith(RobolectricTestRunner::class)
class ChooseLyricsDialogTest {
    private val lyricsServer = LyricsServer().start()
    private val catalogueServer = CatalogueServer().start()

    @Before
    fun pointAtServers() {
        System.setProperty(KuGou.BASE_URL_PROPERTY, lyricsServer.baseUrl)
        System.setProperty(YouTube.BASE_URL_PROPERTY, catalogueServer.baseUrl)
    }

    @After
    fun stop() {
        lyricsServer.stop()
        catalogueServer.stop()
        System.clearProperty(KuGou.BASE_URL_PROPERTY)
        System.clearProperty(YouTube.BASE_URL_PROPERTY)
        MusicDatabase.instance?.close()
        // Clearing the field after closing leaves no closed database in the shared instance for
        // later code.
        MusicDatabase.instance = null
    }

    /**
     * Up to 500 rounds: idle the main looper, check, then sleep 10 ms so background work can
     * progress, which allows about five seconds before it throws.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun listsCandidatesAndSavesThePick() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ChooseLyricsDialog()
        val song = SongItem("vid001", "Morning Song", "Harbor Lights", null, listOf(Run("Harbor Lights")), Link("Bay", BrowseEndpoint("MPREb_bay")), 2021, 151,
            listOf(Thumbnail("thumb", 60, 60)), TextFieldBindingBase(), NavigationEndpoint(watchEndpoint = WatchEndpoint("vid001")))
        // The song reaches the dialog through a parcel, as when the dialog is restored.
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundleOf("media_metadata" to song))
        // Rewinds the parcel so the read starts at the bundle just written.
        parcel.setDataPosition(0)
        // Passing SongItem's class loader lets the parcelable be found when the bundle is
        // unparcelled.
        dialog.arguments = parcel.readBundle(SongItem::class.java.classLoader)
        parcel.recycle()
        assertEquals(song, dialog.requireArguments().getParcelable<SongItem>("media_metadata"))
        dialog.show(activity.supportFragmentManager, null)
        // The progress bar turning GONE marks the end of loading.
        waitFor { dialog.isAdded && dialog.binding.progressBar.visibility == View.GONE }

        val list = dialog.binding.recyclerView
        // RecyclerView creates child rows only during layout, so a 1000 by 2000 layout is forced
        // before the rows are read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val rows = (0 until list.childCount).map { androidx.databinding.DataBindingUtil.getBinding<LyricsItemBinding>(list.getChildAt(it))!! }
        // Two candidates from the same provider; the second starts with the expected line and
        // shows the synced indicator.
        assertEquals(listOf("KuGou", "KuGou"), rows.map { it.providerText.text.toString() })
        assertTrue(rows[1].lyricsText.text.startsWith("Gulls above the quiet bay"))
        assertEquals(View.VISIBLE, rows[1].syncedIndicator.visibility)

        // Clicking the second row saves its lyrics under vid001 and dismisses the dialog, as the
        // two waits below confirm.
        rows[1].root.performClick()
        val repository = PlaylistRepository(activity)
        waitFor { runBlocking { repository.lyrics.byMediaId("vid001").first() } != null }
        // The stored text keeps its [00:01.00] time tag, so the synced form is what gets saved.
        assertTrue(runBlocking { repository.lyrics.byMediaId("vid001").first()!!.lyrics }.startsWith("[00:01.00]Gulls"))
        waitFor { !dialog.isAdded }
    }
}
