package app.selection;

import app.ui.holder.DetailsViewHolder;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cg.k_2;

import u1.t_2;

/**
 * Turns the item under a touch into its selection details. A touch outside any child, or on a
 * holder that is not a DetailsViewHolder, yields null.
 */
public final class RecyclerViewItemDetailsLookup extends t_2<String> {
    public final RecyclerView recyclerView;
    
    public RecyclerViewItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    @Override
    public final t_2.a_2<String> a(MotionEvent e) {
        k_2.e("e", e);
        View child = this.recyclerView.C(e.getX(), e.getY());
        DetailsViewHolder selectableViewHolder = null;
        if (child != null) {
            RecyclerView.c0_2 viewHolder = this.recyclerView.K(child);
            if (viewHolder instanceof DetailsViewHolder) {
                selectableViewHolder = (DetailsViewHolder) viewHolder;
            }
            // The holder supplies its own details object here; this class builds none.
            if (selectableViewHolder != null) {
                return selectableViewHolder.getItemDetails();
            }
        }
        return null;
    }
}
