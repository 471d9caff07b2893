// Stand-in for AndroidX recyclerview-selection's ItemDetailsLookup (not served on Maven Central):
// the item under a touch, with its position and selection key.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
