// Stand-in for AndroidX recyclerview-selection's SelectionTracker (not served on Maven Central): the
// selected keys of a list.
package androidx.recyclerview.selection;

import java.util.LinkedHashSet;
import java.util.Set;

public class SelectionTracker<K> {
    public final Set<K> selection = new LinkedHashSet<>();

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }
}
