/*
 * Implements the AndroidX selection ItemDetailsLookup by finding the RecyclerView child under a
 * touch event's coordinates and asking its holder for item details. Only a DetailsViewHolder can
 * supply them. A missing child, a holder of another type, or a getItemDetails that returns null
 * all yield null.
 */
package app.selection;

import app.ui.holder.DetailsViewHolder;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class RecyclerViewItemDetailsLookup extends ItemDetailsLookup<String> {
    public final RecyclerView recyclerView;
    
    public RecyclerViewItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    @Override
    public final ItemDetailsLookup.ItemDetails<String> getItemDetails(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        DetailsViewHolder selectableViewHolder = null;
        if (child != null) {
            RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(child);
            if (viewHolder instanceof DetailsViewHolder) {
                selectableViewHolder = (DetailsViewHolder) viewHolder;
            }
            if (selectableViewHolder != null) {
                // The holder decides the details, so any filtering of which items are selectable
                // happens in the holder rather than in this lookup.
                return selectableViewHolder.getItemDetails();
            }
        }
        return null;
    }
}
