/*
 * Shows the media session's queue as list rows. submitData diffs a new queue against the current
 * one on the IO dispatcher, swaps in the new backing list and sends the changes to the adapter.
 * Binding marks the row whose queue id equals currentQueueId. moveItem reorders rows locally, and
 * clicks map the holder's current adapter position back to a queue item.
 */
package app.ui.list

import android.support.v4.media.session.MediaSessionCompat
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as x_2
import app.binding.QueueItemBaseBinding
import format.TimeFormatter
import holders.QueueItemViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.inflateBinding
import yt.music.player.app.mp3.lyrics.app.R

class QueueItemAdapter(
    val differConfig: x_2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Counts two entries as the same item when their media ids match, and as unchanged when their
     * title and subtitle text match; submitData's diff calls it for each pair it checks.
     */
    private val diffCallback = QueueDiffCallbackBase()

    private var items: MutableList<MediaSessionCompat.QueueItem> = ArrayList()

    /** The queue id of the playing entry, whose row is marked. */
    var currentQueueId = -1L
        set(value) { field = value; notifyDataSetChanged() }

    /** Called with the entry whose row is tapped. */
    var onItemClick: ((MediaSessionCompat.QueueItem) -> Unit)? = null

    /** Moves a row while it is dragged, before the session's queue follows. */
    fun moveItem(from: Int, to: Int) {
        // Removing first and then inserting shifts the later rows: in [A,B,C], moving 0 to 2 gives
        // [B,C] after removal and then [B,C,A].
        items.add(to, items.removeAt(from))
        notifyItemMoved(from, to)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: QueueItemBaseBinding = parent.inflateBinding(R.layout.item_queue)
        val holder = QueueItemViewHolder(binding)

        holder.binding.selectedIndicator.setOnTouchListener(
            SelectionTouchListener(this, holder)
        )

        holder.itemView.setOnClickListener {
            // bindingAdapterPosition can be NO_POSITION (-1), for example while the row is being
            // removed; getOrNull then yields null, so the tap is ignored instead of throwing.
            items.getOrNull(holder.bindingAdapterPosition)?.let { onItemClick?.invoke(it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QueueItemViewHolder

        val queueItem = items[position]

        with(holder.binding) {
            this.queueItem = queueItem
            // Joins the subtitle and the formatted duration with ", ", leaving out whichever part
            // is null; an entry without extras passes a null duration to the formatter.
            subtitle.text = listOfNotNull(
                queueItem.description.subtitle?.toString(),
                queueItem.description.let {
                    TimeFormatter.formatDuration(it.extras?.getLong("android.media.metadata.DURATION"))
                },
            ).joinToString()
            root.isActivated = queueItem.queueId == currentQueueId
            root.setBackgroundColor(if (root.isActivated) 0x332196F3 else 0)
        }
    }

    override fun getItemCount() = items.size

    suspend fun submitData(list: List<MediaSessionCompat.QueueItem>) {
        // The diff on the IO thread compares against this snapshot; items is replaced afterwards,
        // not changed in place.
        val oldItems = items

        // Compute the diff between the current and the new queue off the main thread.
        val result = withContext(Dispatchers.IO) {
            DiffUtil.calculateDiff(
                object : DiffUtil.Callback() {
                    override fun getNewListSize() = list.size

                    override fun getOldListSize() = oldItems.size

                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = oldItems[oldItemPosition]
                        val newItem = list[newItemPosition]

                        return diffCallback.areItemsTheSame(oldItem, newItem)
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        val oldItem = oldItems[oldItemPosition]
                        val newItem = list[newItemPosition]

                        return diffCallback.areContentsTheSame(oldItem, newItem)
                    }
                }
            )
        }

        // items must hold the new list before the updates are dispatched, because the notify calls
        // can rebind rows that read items at their new positions.
        items = list.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    class QueueDiffCallbackBase : DiffUtil.ItemCallback<MediaSessionCompat.QueueItem>() {
        override fun areItemsTheSame(
            oldItem: MediaSessionCompat.QueueItem,
            newItem: MediaSessionCompat.QueueItem
        ) = oldItem.description.mediaId == newItem.description.mediaId

        override fun areContentsTheSame(
            oldItem: MediaSessionCompat.QueueItem,
            newItem: MediaSessionCompat.QueueItem
        ) = oldItem.description.title.toString() == newItem.description.title.toString()
                && oldItem.description.subtitle.toString() == newItem.description.subtitle.toString()
    }
}
