// Stand-in for AndroidX recyclerview-selection's SelectionTracker (not served on Maven Central): the
// selected keys of a list. A long press on an item selects it; while anything is selected a tap
// toggles the tapped item. Each change rebinds the item's row and is told to the observers.
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    public final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private RecyclerView recyclerView;
    private ItemKeyProvider<K> keyProvider;
    private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

    public boolean isSelected(K key) {
        return key != null && selection.contains(key);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple() && hasSelection()) {
            clearSelection();
        }
        selection.keys.add(key);
        changed(key, true);
        return true;
    }

    public boolean deselect(K key) {
        if (!selection.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selection.keys.remove(key);
        changed(key, false);
        return true;
    }

    public boolean clearSelection() {
        if (!hasSelection()) {
            return false;
        }
        // Each key is reported as its own change, so observers get onSelectionChanged once per
        // key. The library reports the cleared keys, then onSelectionCleared (which this stub's
        // observer lacks), then a single onSelectionChanged.
        for (K key : new ArrayList<>(selection.keys)) {
            selection.keys.remove(key);
            changed(key, false);
        }
        return true;
    }

    private void changed(K key, boolean selected) {
        int position = keyProvider != null ? keyProvider.getPosition(key) : RecyclerView.NO_POSITION;
        if (position != RecyclerView.NO_POSITION && recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /** Told of each selected or deselected key, then of the change as a whole. */
    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    /** Decides which keys may change state, and whether more than one may be selected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    /** Builds a tracker on a RecyclerView and starts listening to its touches. */
    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * The selection id and storage strategy are ignored here. The library uses them to save
         * and restore the selection with the instance state, which this stub never does.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>();
            tracker.recyclerView = recyclerView;
            tracker.keyProvider = keyProvider;
            tracker.predicate = predicate;
            recyclerView.addOnItemTouchListener(new TouchListener<>(tracker, detailsLookup));
            return tracker;
        }
    }

    /** Long press selects; a tap toggles while a selection exists. A handled gesture is kept from the row. */
    static final class TouchListener<K> extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {
        private final SelectionTracker<K> tracker;
        private final ItemDetailsLookup<K> detailsLookup;
        private GestureDetector detector;
        private boolean handled;

        TouchListener(SelectionTracker<K> tracker, ItemDetailsLookup<K> detailsLookup) {
            this.tracker = tracker;
            this.detailsLookup = detailsLookup;
        }

        private K keyAt(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
            return details != null ? details.getSelectionKey() : null;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            K key = keyAt(e);
            if (key != null) {
                handled = tracker.select(key) || handled;
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!tracker.hasSelection()) {
                return false;
            }
            K key = keyAt(e);
            if (key != null) {
                handled = true;
                if (tracker.isSelected(key)) {
                    tracker.deselect(key);
                } else {
                    tracker.select(key);
                }
            }
            return handled;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            if (detector == null) {
                detector = new GestureDetector(recyclerView.getContext(), this);
            }
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                handled = false;
            }
            detector.onTouchEvent(e);
            // A handled long press or tap ends here, so the row's own click does not follow it.
            return handled && (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_MOVE);
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            detector.onTouchEvent(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
