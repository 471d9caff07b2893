/*
 * Inflates the app's data-binding and view-binding layouts inside a MainActivity built by
 * Robolectric and checks what the generated bindings display. Bound values and flow updates reach
 * the views only after the main looper is idled or pending bindings are executed, so each test
 * does one of these before asserting. Two tests run with the land qualifier, under which the
 * player-controls layout gives a different binding class. inflateAll walks every layout id in the
 * generated mapper, so each layout in the current orientation must inflate and bind without
 * throwing.
 */
package app.binding

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.music.songflows.PlaybackViewModel
import app.song.model.ArtistListItem
import app.song.model.SongArtist
import com.bratetra.music.DataBinderMapperImpl
import com.bratetra.music.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import yt.music.player.app.mp3.lyrics.app.R

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own started activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun layoutInflatesIntoItsBindingAndShowsTheBoundItem() {
        val binding: ArtistItemBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.item_artist, null, false)
        // An artist with a count of 3: the name goes to subtitleView and "3 songs" to titleView.
        binding.setItem(ArtistListItem(SongArtist("a1", "Nina"), 3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nina", binding.subtitleView.text.toString())
        assertEquals("3 songs", binding.titleView.text.toString())
        // Binding the root again returns the same binding object already attached to it, not a new
        // one.
        assertSame(binding, DataBindingUtil.bind<ArtistItemBinding>(binding.root))
    }

    @Test
    fun stateFlowChangesRebindWhileTheOwnerIsStarted() {
        val binding = MiniPlayerBindingBase.inflate(activity.layoutInflater, null, false)
        val viewModel = PlaybackViewModel(activity.application)
        // Flow-backed expressions are observed only while a lifecycle owner is set; setup has
        // already started the activity.
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        shadowOf(Looper.getMainLooper()).idle()
        // Before any metadata is set, the title is empty.
        assertEquals("", binding.titleText.text.toString())
        // A new metadata value reaches the title and subtitle only after the looper below runs.
        viewModel.mediaIdFlow.value = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Blue")
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Nina")
            .build()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Blue", binding.titleText.text.toString())
        assertEquals("Nina", binding.subtitleText.text.toString())
    }

    @Test
    fun everyMapperLayoutInflatesAndBinds() = inflateAll()

    @Test
    @Config(qualifiers = "land")
    fun landscapePlayerSheetGetsItsOwnBinding() {
        // Under land the controls binding is a PlayerBarBinding, and inflateAll is run again so
        // every landscape layout variant is also inflated.
        val binding = PlayerControlsBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        assertTrue(binding is PlayerBarBinding)
        inflateAll()
    }

    @Test
    fun fullPlayerShowsTheSpinnerWhileLyricsLoad() = lyricsSpinnerShows()

    @Test
    @Config(qualifiers = "land")
    fun playerBarShowsTheSpinnerWhileLyricsLoad() = lyricsSpinnerShows()

    /** Lyrics switched on, none loaded yet, not buffering: the progress indicator shows. */
    private fun lyricsSpinnerShows() {
        val binding = PlayerControlsBinding.inflate(activity.layoutInflater, FrameLayout(activity), false)
        val viewModel = PlaybackViewModel(activity.application)
        // The metadata flow is cleared and changeCursor is called before idling; the state they
        // leave must show the indicator at full alpha.
        viewModel.mediaIdFlow.value = null
        binding.lifecycleOwner = activity
        binding.setPlayerState(viewModel)
        viewModel.changeCursor()
        shadowOf(Looper.getMainLooper()).idle()
        // Applies the bound expressions now instead of waiting for the next frame.
        binding.executePendingBindings()
        assertEquals(1f, binding.progressIndicator.alpha)
    }

    private fun inflateAll() {
        // The lookup's keys are layout resource ids. Each is inflated into a fresh FrameLayout
        // without attaching, and the resource name labels any null binding in the failure message.
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        for (i in 0 until lookup.size()) {
            val binding: ViewDataBinding? = DataBindingUtil.inflate(activity.layoutInflater, lookup.keyAt(i), FrameLayout(activity), false)
            assertNotNull(activity.resources.getResourceName(lookup.keyAt(i)), binding)
            // No variables are set, so each layout's expressions must run on default values
            // without throwing.
            binding!!.executePendingBindings()
        }
    }

    @Test
    fun viewBindingFindsItsViewsAndTheIncludedLoadState() {
        // The included load-state layout gets its own binding, and the toolbar field is the same
        // view that findViewById returns from the root.
        val binding = RecyclerViewLayoutBinding.inflate(activity.layoutInflater)
        assertTrue(binding.loadState is LoadStateBinding)
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        assertSame(binding.toolbar, binding.root.findViewById<View>(R.id.toolbar))
        // Only requires that this dialog layout's binding exposes its text input.
        assertNotNull(SingleTextInputDialogBinding.inflate(activity.layoutInflater).textInput)
    }
}
