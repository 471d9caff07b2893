package app.configcache;

import app.jobs.Job;
import app.jobs.Jobs;

/** Stand-in for Remote Config's step after a write: the cache's task now holds the written snapshot. */
public final class ConfigWriteContinuation implements Job.Success {
    public final ConfigCache cache;
    public final ConfigSnapshot snapshot;

    public ConfigWriteContinuation(ConfigCache cache, ConfigSnapshot snapshot) {
        this.cache = cache;
        this.snapshot = snapshot;
    }

    @Override
    public Job then(Object unused) {
        synchronized (cache) {
            cache.cachedTask = Jobs.forResult(snapshot);
        }
        return cache.cachedTask;
    }
}
