// Stand-in for datatransport's EventStoreConfig: the store's size limits and batch size.
package app.storage;

public abstract class StoreConfig {
    public static final StoreConfigValue DEFAULT = new StoreConfigValue(10L * 1024 * 1024, 200, 80 * 1024);

    public abstract long getMaxStorageSize();

    public abstract int getLoadBatchSize();

    public abstract int getMaxBlobSize();
}
