/*
 * Turns a touch event into selection details for the list item it lands on. a passes the event's x
 * and y to recyclerView.C and hands any view it returns to K. It wraps the result in
 * SelectableItemDetails only when it is a SelectableViewHolder whose bound item is not a
 * LocalThumbnailItem; every other case returns null.
 */
package app.selection;

import app.binding.ItemCardBinding;
import app.model.LocalThumbnailItem;
import app.ui.holder.SelectableItemDetails;
import app.ui.holder.SelectableViewHolder;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cg.k_2;

import u1.t_2;

public final class HolderItemDetailsLookup extends t_2<String> {
    public final RecyclerView recyclerView;
    
    public HolderItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    @Override
    public final t_2.a_2<String> a(MotionEvent e) {
        k_2.e("e", e);
        View child = this.recyclerView.C(e.getX(), e.getY());
        // Stays null unless the holder passes both checks, so the single null test below covers
        // every rejection path.
        SelectableViewHolder holder = null;
        if (child != null) {
            RecyclerView.c0_2 viewHolder = this.recyclerView.K(child);
            // A holder of another type becomes null here instead of throwing a ClassCastException.
            SelectableViewHolder selectableViewHolder = viewHolder instanceof SelectableViewHolder ? (SelectableViewHolder) viewHolder : null;
            if (selectableViewHolder != null) {
                // Holders showing a local thumbnail yield no item details.
                if (!(((ItemCardBinding) selectableViewHolder.binding).item instanceof LocalThumbnailItem)) {
                    holder = selectableViewHolder;
                }
            }
            if (holder != null) {
                return new SelectableItemDetails(holder);
            }
        }
        return null;
    }
}
