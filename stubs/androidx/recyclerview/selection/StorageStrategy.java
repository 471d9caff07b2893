// Stand-in for AndroidX recyclerview-selection's StorageStrategy (not served on Maven Central): the
// key type of a selection. Nothing in the app saves a selection, so it only names the type.
package androidx.recyclerview.selection;

public class StorageStrategy<K> {
    private final Class<K> type;

    private StorageStrategy(Class<K> type) {
        this.type = type;
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>(String.class);
    }
}
