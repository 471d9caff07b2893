package adapter

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchHistoryRowBinding
import app.model.ListItem
import app.model.SuggestionTextItem
import app.playlist.repository.PlaylistRepository
import extensions.ViewExtensions
import kotlinx.coroutines.launch
import model.ControlState
import ui.Navigator
import yt.music.player.app.mp3.lyrics.app.R

/**
 * The online search screen's rows: history entries (source 1, with a delete button) and the
 * catalogue's suggestions (source 2). A tap searches the row's text, the fill button puts it in
 * the field, and deleting a history entry fetches the list again through [onRetry].
 */
class SearchAdapter(val navigator: Navigator, val layoutMode: Int, val fullWidth: Boolean) : RecyclerView.Adapter<SearchAdapter.Holder>() {
    var onInsertQuery: (String) -> Unit = {}
    var onSearch: (String) -> Unit = {}
    var onRetry: () -> Unit = {}

    var items: List<SuggestionTextItem> = emptyList()
        private set

    class Holder(@JvmField val binding: SearchHistoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitItems(list: List<ListItem>) {
        /**
         * Only SuggestionTextItem entries are kept. Any other kind of list item is dropped.
         */
        items = list.filterIsInstance<SuggestionTextItem>()
        /**
         * Every submit rebinds the whole list.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ViewExtensions.inflateBinding(parent, R.layout.item_youtube_suggestion))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setState(ControlState(item.source, item.query))
        holder.binding.executePendingBindings()
        // The listeners are set again on each bind and capture the item rather than the position.
        // A recycled holder therefore acts on the row it now shows.
        holder.itemView.setOnClickListener { onSearch(item.query) }
        holder.binding.playButton.setOnClickListener { onInsertQuery(item.query) }
        holder.binding.previousButton.setOnClickListener {
            val fragment = navigator.fragment
            // The delete runs in the fragment's lifecycle scope. If the fragment is destroyed
            // first, the work is cancelled and onRetry does not run.
            fragment.lifecycleScope.launch {
                PlaylistRepository(fragment.requireContext()).deleteSearchHistory(item.query)
                onRetry()
            }
        }
    }
}
