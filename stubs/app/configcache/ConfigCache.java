package app.configcache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.jobs.Job;
import app.jobs.Jobs;

/**
 * Stand-in for Remote Config's container cache: the cached task, the stored containers by name,
 * and the executor its writes run on.
 */
public final class ConfigCache {
    public Job cachedTask;
    public final Map<String, Object> storage = new HashMap<>();
    public final Executor executor;

    public ConfigCache(Executor executor) {
        this.executor = executor;
    }

    /** The cached task, or one that reads the stored container when nothing is cached yet. */
    public synchronized Job get() {
        // A failed cached task is returned again here; Remote Config re-reads storage instead.
        if (cachedTask == null) {
            cachedTask = Jobs.call(() -> storage.get("container"), executor);
        }
        return cachedTask;
    }
}
