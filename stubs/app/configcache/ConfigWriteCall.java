package app.configcache;

import java.util.concurrent.Callable;

/** Stand-in for Remote Config's container write: stores the snapshot in the cache's storage. */
public final class ConfigWriteCall implements Callable<Object> {
    public final ConfigCache cache;
    public final ConfigSnapshot snapshot;

    public ConfigWriteCall(ConfigCache cache, ConfigSnapshot snapshot) {
        this.cache = cache;
        this.snapshot = snapshot;
    }

    @Override
    public Object call() {
        cache.storage.put("container", snapshot);
        return null;
    }
}
