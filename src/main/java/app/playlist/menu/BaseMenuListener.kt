/*
 * Shared plumbing for item context menus: subclasses supply the fragment and a getMediaMetadata
 * that expands items of type T into track metadata, and these helpers hand that metadata to
 * playback. The queue and play-next helpers run on the main dispatcher, look up the current media
 * controller, send a custom action carrying the metadata array, then show a snackbar. playAll
 * instead builds a new queue through the service connection, and showPlaylistPicker opens a dialog
 * and runs a caller-supplied insert before confirming. Every launch uses GlobalScope, so work
 * outlives the fragment.
 */
package app.playlist.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.qr0
import com.google.android.material.snackbar.Snackbar
import com.bratetra.music.ui.activities.MainActivity
import app.binding.MainActivityBinding as MainBinding
import app.song.model.Album
import android.support.v4.media.MediaMetadataCompat
import media.MediaControllerProvider
import status.StatusRepositoryImpl
import com.bratetra.music.playback.QueueActions.Companion.toMediaItem
import app.dialog.edit.ChoosePlaylistDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

abstract class BaseMenuListener<T>(fragment: Fragment) {

    abstract val fragment: Fragment

    abstract suspend fun getMediaMetadata(items: List<T>): List<MediaMetadataCompat>

    /**
     * Both getters throw if the fragment is detached, and mainActivity also throws if the host
     * activity is not MainActivity.
     */
    val context get() = fragment.requireContext()

    val mainActivity get() = fragment.requireActivity() as MainActivity

    fun addToQueueWithSnackbar(titleRes: String, items: List<T>) {
        // Resolved before launching, so the view lookup happens on the caller's thread while the
        // fragment is still attached.
        val mainContent = (mainActivity.binding as MainBinding).mainContent
        GlobalScope.launch(Dispatchers.Main + qr0.o(context)) {
            val controller = MediaControllerProvider.mediaController
            // With no connected controller the snackbar still appears even though nothing was
            // queued.
            if (controller == null) {
                Snackbar.make(mainContent, titleRes, Snackbar.LENGTH_SHORT).show()
                return@launch
            }
            // Runs the subclass expansion, which may query the repository, before sending; an
            // empty result still sends the action with an empty array.
            val mediaMetadataItems =
                getMediaMetadata(items).toTypedArray()
            // Hands the items to the media session as a custom command
            controller.transportControls.sendCustomAction(
                "action_add_to_queue",
                bundleOf("media_metadata_items" to mediaMetadataItems)
            )
            Snackbar.make(mainContent, titleRes, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Same flow as addToQueueWithSnackbar; only the custom action name differs.
     */
    fun playNextWithSnackbar(titleRes: String, items: List<T>) {
        val mainContent = (mainActivity.binding as MainBinding).mainContent
        GlobalScope.launch(Dispatchers.Main + qr0.o(context)) {
            val controller = MediaControllerProvider.mediaController
            if (controller == null) {
                Snackbar.make(mainContent, titleRes, Snackbar.LENGTH_SHORT).show()
                return@launch
            }
            val mediaMetadataItems =
                getMediaMetadata(items).toTypedArray()
            // Hands the items to the media session as a custom command
            controller.transportControls.sendCustomAction(
                "action_play_next",
                bundleOf("media_metadata_items" to mediaMetadataItems)
            )
            Snackbar.make(mainContent, titleRes, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun playAll(name: String, items: List<T>) {
        GlobalScope.launch(Dispatchers.Main + qr0.o(context)) {
            // Does nothing, with no snackbar, when no service binder or connection is available.
            val connection = MediaControllerProvider.serviceBinder?.connection ?: return@launch
            // The metadata is converted to media items and copied into a new ArrayList for the
            // queue handed to playQueue.
            val mediaMetadataItems = getMediaMetadata(items)
                .map { it.toMediaItem() }
            connection.playQueue(
                StatusRepositoryImpl(name, ArrayList(mediaMetadataItems), 0, 0L),
                true
            )
        }
    }

    fun showPlaylistPicker(
        addToPlaylistAction: suspend (Album) -> Unit
    ) {
        val mainContent = (mainActivity.binding as MainBinding).mainContent
        // The callback receives the chosen Album; the insert runs first and the snackbar appears
        // only once it returns, so an insert that throws shows no confirmation.
        ChoosePlaylistDialog {
            GlobalScope.launch(Dispatchers.Main + qr0.o(context)) {
                addToPlaylistAction(it)
                Snackbar.make(
                    mainContent,
                    mainContent.context.getString(R.string.snackbar_added_to_playlist, it.name),
                    Snackbar.LENGTH_SHORT
                ).apply {
                    // Registered before show(), so the callback is attached for the snackbar's
                    // whole lifetime.
                    addCallback(AddToPlaylistSnackbarCallback(this@BaseMenuListener, it))
                    show()
                }
            }
        }.show(fragment.childFragmentManager, null)
    }
}
