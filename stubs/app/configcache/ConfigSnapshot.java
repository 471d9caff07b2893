package app.configcache;

import java.util.Date;

import org.json.JSONArray;

/** Stand-in for Remote Config's stored container: its fetch time and the A/B experiments it carries. */
public final class ConfigSnapshot {
    public final JSONArray abtExperiments;
    public final Date fetchTime;

    public ConfigSnapshot(JSONArray abtExperiments, Date fetchTime) {
        this.abtExperiments = abtExperiments;
        this.fetchTime = fetchTime;
    }
}
