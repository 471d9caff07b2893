/*
 * Touch listener for a row's drag handle with two modes: built with a queue adapter it starts a
 * drag on each press through that adapter, otherwise it serves library song rows and starts a drag
 * through LibraryAdapter.dragHelper only while a selection tracker exists with nothing selected.
 * Every path returns true, consuming the event.
 */
package app.ui.list;

import viewholder.MediaItemViewHolder;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.selection.SelectionTracker;

public final class SelectionTouchListener implements View.OnTouchListener {
    public final LibraryAdapter adapter;
    public final MediaItemViewHolder holder;

    public SelectionTouchListener(LibraryAdapter libraryAdapter, MediaItemViewHolder mediaItemViewHolder) {
        this.adapter = libraryAdapter;
        this.holder = mediaItemViewHolder;
    }

    /** The queue sheet's adapter and row, when this listens on a queue row's drag handle. */
    public QueueItemAdapter queueAdapter;
    public RecyclerView.ViewHolder queueHolder;

    /** On a queue row's drag handle, a press starts dragging the row with the adapter's ItemTouchHelper. */
    public SelectionTouchListener(QueueItemAdapter queueItemAdapter, RecyclerView.ViewHolder holder) {
        // Delegating with nulls leaves adapter and holder null, so onTouch must test queueAdapter
        // first; the null checks below would throw otherwise.
        this((LibraryAdapter) null, null);
        this.queueAdapter = queueItemAdapter;
        this.queueHolder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (queueAdapter != null) {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                queueAdapter.getDifferConfig().startDrag(queueHolder);
            }
            return true;
        }
        LibraryAdapter libraryAdapter = this.adapter;
        MediaItemViewHolder mediaItemViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(libraryAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaItemViewHolder, "$this_apply");
        SelectionTracker<String> selection = libraryAdapter.selectionTracker;
        // A null tracker also disables dragging, as does any active selection.
        boolean dragEnabled = (selection == null || selection.hasSelection()) ? false : true;
        if (!dragEnabled) {
            return true;
        }
        // Start dragging the row when its handle is pressed down
        if (motionEvent.getActionMasked() == 0) {
            ItemTouchHelper helper = libraryAdapter.dragHelper;
            // Without a helper the press is consumed and nothing moves.
            if (helper != null) {
                helper.startDrag(mediaItemViewHolder);
            }
        }
        return true;
    }
}
