// Stand-in for datatransport's AutoValue_EventStoreConfig: fixed limits.
package app.storage;

/**
 * Unlike AutoValue output, this lacks equals and hashCode, so instances compare by identity.
 */
public final class StoreConfigValue extends StoreConfig {
    private final long maxStorageSize;
    private final int loadBatchSize;
    private final int maxBlobSize;

    public StoreConfigValue(long maxStorageSize, int loadBatchSize, int maxBlobSize) {
        this.maxStorageSize = maxStorageSize;
        this.loadBatchSize = loadBatchSize;
        this.maxBlobSize = maxBlobSize;
    }

    @Override
    public long getMaxStorageSize() {
        return maxStorageSize;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getMaxBlobSize() {
        return maxBlobSize;
    }
}
