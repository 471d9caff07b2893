/*
 * Touch listener for a filter list row, holding the adapter and row holder it was built with;
 * onTouch reads the adapter's selection state yet returns true on every path, so each event counts
 * as handled.
 */
package app.ui.list;

import viewholder.MediaItemViewHolder;

import android.view.MotionEvent;
import android.view.View;

import u1.n0_2;

public final class FilterTouchListener implements View.OnTouchListener {
    public final MediaItemViewHolder holder;
    public final FilterAdapter owner;

    public FilterTouchListener(FilterAdapter filterAdapter, MediaItemViewHolder mediaItemViewHolder) {
        this.owner = filterAdapter;
        this.holder = mediaItemViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FilterAdapter filterAdapter = this.owner;
        cg.k_2.e("this$0", filterAdapter);
        cg.k_2.e("$this_apply", this.holder);
        boolean active = true;
        n0_2<String> selection = filterAdapter.selectionTracker;
        if (selection == null || selection.e()) {
            active = false;
        }
        if (active) {
            motionEvent.getActionMasked();
        }
        // Returning true keeps the view's own touch handling from running for every event.
        return true;
    }
}
