package app.remoteconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.configcache.ConfigCache;
import app.experiments.ExperimentManager;

/**
 * Stand-in for the Remote Config instance as far as its activate continuations read it: the
 * fetched and activated caches, the A/B experiment manager and its executor.
 */
public class RemoteConfig {
    public final Executor executor;
    public final ConfigCache fetchedCache;
    public final ConfigCache activatedCache;
    public ExperimentManager experimentManager;

    public RemoteConfig(Executor executor) {
        this.executor = executor;
        this.fetchedCache = new ConfigCache(executor);
        this.activatedCache = new ConfigCache(executor);
    }

    /** Each experiment object becomes a map of its string values. */
    public static List<Map<String, String>> toExperimentList(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject object = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
