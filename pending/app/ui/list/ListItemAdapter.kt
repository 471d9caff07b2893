/*
 * Shows a paged list of ListItem values as RecyclerView rows. getItemViewType turns each item's
 * class into a number code, onCreateViewHolder turns that code into a holder, and bindItem casts
 * the item back to the type that holder expects. Codes 8 and 10 pick a grid or linear holder from
 * the layout mode. Diffing treats the same class plus the same key as one item. When the only
 * change is the selection marker, only the selected indicator is redrawn. The click handlers are
 * read when holders are created, so they must be set before then; the selection tracker is read at
 * each bind.
 */
package app.ui.list

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import ae.ImageViewHolder
import ae.SelectableViewHolder
import ae.ProgressViewHolder
import ae.ProgressLinearViewHolder
import ae.SpacerViewHolder
import ae.SelectableLinearViewHolder
import ae.StatusViewHolder
import ae.BaseViewHolder
import ae.CardViewHolder
import ae.DividerViewHolder
import ae.FooterViewHolder
import ae.HeaderViewHolder
import ui.Navigator
import zc.ButtonItem
import zc.CardItem
import zc.CollectionItem
import zc.ControlState
import zc.DividerItem
import zc.FooterItem
import zc.HeaderItem
import zc.ImageItem
import zc.ListItem
import zc.MediaItem
import zc.SpacerItem

class ListItemAdapter(
    val itemListener: Navigator
) : PagingDataAdapter<ListItem, BaseViewHolder<*>>(ItemDiffCallback()) {
    /**
     * Selection is keyed by ListItem.key(); while this is null, every row binds as not selected.
     */
    var selectionTracker: SelectionTracker<String>? = null

    var primaryClickHandler: (() -> Unit)? = null
    var secondaryClickHandler: (() -> Unit)? = null
    val itemViewType: LayoutMode = LayoutMode.Grid
    val fullWidth = false

    val headerStyle = HeaderStyle
    val footerStyle = FooterStyle
    val emptyStyle = EmptyStyle

    class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Identity is the kind and key; two items with the same key but different fields are the
         * same item with new contents, so a change rebinds rather than showing as remove plus insert.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
        /**
         * Comparing classes as well as keys stops items of different kinds that share a key from
         * being matched as one item.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem::class == newItem::class && oldItem.key() == newItem.key()

        /**
         * The payload is never the selection marker, so a content change always goes through the
         * full bindItem path.
         */
        override fun getChangePayload(oldItem: ListItem, newItem: ListItem) = newItem
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: List<Any>) {
        // Only refresh the selection indicator when just the selection changed
        if (payloads.firstOrNull() == SelectionTracker.SELECTION_CHANGED_MARKER && holder is SelectableViewHolder) {
            // For example, if the key is in the tracker, the indicator becomes VISIBLE; otherwise,
            // or with no tracker, it is GONE. The item at this position is expected to be loaded.
            val selected = selectionTracker?.isSelected(getItem(position)!!.key()) ?: false
            holder.binding.selectedIndicator.visibility = if (selected) View.VISIBLE else View.GONE
        }
        // Otherwise bind the whole item
        else {
            this.bindItem(holder, position)
        }
    }

    /**
     * The codes must match those returned by getItemViewType. Codes 4 and 5 both build an
     * ImageViewHolder, and any code outside 1 to 10 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val mode = this.itemViewType
        val link = this.itemListener
        val holder: BaseViewHolder<*> = when (viewType) {
            1 -> HeaderViewHolder(parent, link)
            2 -> DividerViewHolder(parent, link)
            3 -> CardViewHolder(parent, link, this.primaryClickHandler, this.secondaryClickHandler)
            4 -> ImageViewHolder(parent, link)
            5 -> ImageViewHolder(parent, link)
            6 -> FooterViewHolder(parent)
            7 -> SpacerViewHolder(parent)
            8 -> when (mode) {
                LayoutMode.Grid -> ProgressViewHolder(parent, link)
                LayoutMode.Linear -> ProgressLinearViewHolder(parent, link)
            }
            9 -> StatusViewHolder(parent, this.headerStyle, this.footerStyle, this.emptyStyle)
            10 -> when (mode) {
                LayoutMode.Grid -> SelectableViewHolder(parent, link)
                LayoutMode.Linear -> SelectableLinearViewHolder(parent, link)
            }
            else -> throw IllegalArgumentException("Unknown view type")
        }

        if (this.fullWidth) {
            val view = holder.binding.root
            // -1 is MATCH_PARENT, so the item spans the available width
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            params.width = -1
            view.layoutParams = params
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        // A placeholder with no loaded item is skipped, so the holder keeps whatever it showed
        // before.
        val item = getItem(position) ?: return

        if (holder is HeaderViewHolder) {
            holder.bind(item as HeaderItem)
        } else if (holder is DividerViewHolder) {
            holder.bind(item as DividerItem)
        } else if (holder is CardViewHolder) {
            holder.bind(item as CardItem)
        } else if (holder is ImageViewHolder) {
            // No cast is done here because both ImageItem and ButtonItem reach this holder through
            // codes 4 and 5.
            holder.bind(item)
        } else if (holder is FooterViewHolder) {
            holder.binding.setViewModel(item as FooterItem)
        } else if (holder is SpacerViewHolder) {
            // Ignore
        } else if (holder is ProgressViewHolder) {
            holder.bind(item as CollectionItem)
        } else if (holder is ProgressLinearViewHolder) {
            holder.bind(item as CollectionItem)
        } else if (holder is StatusViewHolder) {
            holder.bind(item as ControlState)
        } else if (holder is SelectableViewHolder) {
            // This is the same lookup as the payload path, so a full bind and a selection-only
            // update agree.
            val selected = selectionTracker?.isSelected(item.key()) ?: false
            holder.bind(item as MediaItem, selected)
        } else if (holder is SelectableLinearViewHolder) {
            holder.bind(item as MediaItem)
        }
    }

    /**
     * A null placeholder matches none of the branches and gets code 10. bindItem then returns
     * early for it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when (item) {
            is HeaderItem -> 1
            is DividerItem -> 2
            is CardItem -> 3
            is ImageItem -> 4
            is ButtonItem -> 5
            is FooterItem -> 6
            // SpacerItem is matched by equality rather than by an is check, so only that single
            // value maps to code 7.
            SpacerItem -> 7
            is CollectionItem -> 8
            is ControlState -> 9
            else -> 10
        }
    }
}
