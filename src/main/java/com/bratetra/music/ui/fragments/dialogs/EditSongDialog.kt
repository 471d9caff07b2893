package com.bratetra.music.ui.fragments.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.binding.DualInputBaseBinding
import app.dialog.edit.EditSongShowListener
import app.dialog.edit.SongArtistWatcher
import app.dialog.edit.SongTitleWatcher
import app.song.model.MediaItemViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import yt.music.player.app.mp3.lyrics.app.R

/**
 * Edits a song's title and artists (names joined by ", "); both must be non-empty to save. The
 * song comes in the arguments: "song_id", "title" and "artist".
 */
class EditSongDialog : AppCompatDialogFragment() {
    lateinit var binding: DualInputBaseBinding

    /**
     * The id put in by of(); requireArguments() or the !! throws if the dialog was made without
     * it.
     */
    val songId get() = requireArguments().getString("song_id")!!

    /**
     * The artist field as typed, or empty when the input has no edit text.
     */
    val artistText get() = binding.firstInput.editText?.text?.toString().orEmpty()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent, since the dialog builder takes the root as its view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_edit_song, null, false)
        // The current values go in before the watchers, so they set no error.
        binding.firstInput.editText?.setText(requireArguments().getString("artist"))
        binding.secondInput.editText?.setText(requireArguments().getString("title"))
        binding.firstInput.editText?.addTextChangedListener(SongArtistWatcher(this))
        binding.secondInput.editText?.addTextChangedListener(SongTitleWatcher(this))
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.Dialog)
            .setTitle(R.string.dialog_title_edit_song)
            .setView(binding.root)
            .setPositiveButton(R.string.dialog_button_save, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // An AlertDialog's buttons can be reached only once it is shown, so the save button is
        // handled in the show listener rather than the builder.
        dialog.setOnShowListener(EditSongShowListener(dialog, this))
        return dialog
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** The dialog for one library song. */
        @JvmStatic
        fun of(song: MediaItemViewModel) = EditSongDialog().apply {
            // Artists are joined for the single field, e.g. two artists A and B give "A, B".
            arguments = bundleOf("song_id" to song.song.id, "title" to song.song.title, "artist" to song.artists.joinToString(", ") { it.name })
        }
    }
}
