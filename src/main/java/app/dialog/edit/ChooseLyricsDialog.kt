/*
 * A dialog fragment reads a song from its arguments, shows lyrics results in a RecyclerView and
 * starts a load task in its lifecycle scope. Tapping a row starts a save task with that row's
 * position and dismisses the dialog once the save returns. The view button instead opens that
 * result's full text in a second alert. The adapter holds the results in items and shows a
 * tag-free preview of each one.
 */
package app.dialog.edit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LyricsItemBinding
import app.binding.RecyclerProgressBinding
import app.lyrics.LyricsHelper
import app.model.SongItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import yt.music.player.app.mp3.lyrics.app.R

/**
 * Lists every provider's lyrics for the song handed over under "media_metadata"
 * (ChooseLyricsLoadTask); the one picked replaces the song's lyrics (ChooseLyricsSaveTask).
 */
class ChooseLyricsDialog : AppCompatDialogFragment() {
    lateinit var binding: RecyclerProgressBinding

    /**
     * dismiss() runs only after save() returns, inside the same coroutine.
     */
    val lyricsAdapter = ChooseLyricsAdapter(
        onPick = { index -> lifecycleScope.launch { ChooseLyricsSaveTask(this@ChooseLyricsDialog, index).save(); dismiss() } },
        onView = { result ->
            MaterialAlertDialogBuilder(requireContext()).setTitle(result.providerName).setMessage(result.lyrics)
                .setPositiveButton(android.R.string.ok, null).show()
        },
    )

    /**
     * Read from the arguments on every access; the !! throws if "media_metadata" is missing.
     */
    private val song: SongItem get() = requireArguments().getParcelable("media_metadata")!!
    val mediaId: String get() = song.id
    val songTitle: String get() = song.title
    val songArtists: String get() = song.subtitle
    /**
     * A song with no duration reports 0.
     */
    val duration: Int get() = song.duration ?: 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_choose_lyrics, null, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = lyricsAdapter
        // Launched after the binding and the adapter are set, so both are in place when the task
        // runs.
        lifecycleScope.launch { ChooseLyricsLoadTask(this@ChooseLyricsDialog).load() }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.dialog_title_choose_lyrics)
            .setView(binding.root)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}

/** The candidates' rows: a preview of the text, its provider, whether it is synced, a full view. */
class ChooseLyricsAdapter(
    private val onPick: (Int) -> Unit,
    private val onView: (LyricsHelper.LyricsResult) -> Unit,
) : RecyclerView.Adapter<ChooseLyricsAdapter.Holder>() {
    var items: List<LyricsHelper.LyricsResult> = emptyList()

    /**
     * notifyDataSetChanged rebinds every row, so items must be assigned first and refresh called
     * after.
     */
    fun refresh() = notifyDataSetChanged()

    class Holder(val binding: LyricsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_lyrics, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The result counts as synced if any time tag matches, for example "[01:05.12]".
        val synced = TIME_TAG.containsMatchIn(item.lyrics)
        // The preview drops every bracketed tag, trims each line and removes blank lines, so
        // "[00:12.34] Hello\n\n[ar:X]" becomes "Hello".
        holder.binding.lyricsText.text = item.lyrics.replace(ANY_TAG, "").lines().map { it.trim() }.filter { it.isNotEmpty() }.joinToString("\n")
        holder.binding.providerText.text = item.providerName
        holder.binding.syncedIndicator.visibility = if (synced) View.VISIBLE else View.GONE
        // Reads the holder's position at click time rather than the position it was bound at.
        holder.binding.root.setOnClickListener { onPick(holder.bindingAdapterPosition) }
        holder.binding.btnView.setOnClickListener { onView(item) }
    }

    private companion object {
        /**
         * Matches minutes, one or two second digits and an optional fraction after . or :, as in
         * "[1:05]" or "[01:05.123]".
         */
        val TIME_TAG = Regex("\\[\\d+:\\d{1,2}([.:]\\d{1,3})?]")
        /**
         * Matches any bracketed text, so time tags and metadata tags are both removed.
         */
        val ANY_TAG = Regex("\\[[^]]*]")
    }
}
