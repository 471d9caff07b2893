/*
 * Builds the song-details dialog around a data-bound layout. It hands itself to a load task and an
 * observe task, each started in its own coroutine. It then wraps the layout in a Material alert
 * whose OK button only closes it.
 */
package app.dialog.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SongDetailsBinding
import app.music.songflows.PlaybackViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

/** The playing song's title, artist and id, with the stream format the player stored for it. */
class SongDetailsDialog : AppCompatDialogFragment() {
    /**
     * Scoped to the hosting activity, so the model is shared with the activity and its other
     * fragments rather than owned by the dialog.
     */
    val viewModel: Lazy<PlaybackViewModel> = activityViewModels()

    lateinit var binding: SongDetailsBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_song_details, null, false)
        // Both tasks run in the fragment's lifecycleScope and are cancelled when its lifecycle is
        // destroyed.
        lifecycleScope.launch { SongDetailsLoadTask(this@SongDetailsDialog).load() }
        lifecycleScope.launch { SongDetailsInfoObserveTask(this@SongDetailsDialog).observe() }
        return MaterialAlertDialogBuilder(requireContext(), R.style.Dialog)
            .setTitle(R.string.dialog_title_song_details)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
