/*
 * Writes one event into the SQLite event store, and separately chains the activation step of a
 * remote config fetch. apply rejects the event once the database has reached its configured size.
 * Otherwise it reuses or inserts the transport context row, inserts the event row, splits a large
 * payload into chunk rows and adds one row per metadata entry, then returns the new event id. then
 * compares two completed jobs' snapshots by fetch time; if they differ, it writes the new snapshot
 * to the activated cache and passes the write result to SettingsActionHandler. The meaning of the
 * three constructor slots depends on which method is used.
 */
package app.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.configcache.ConfigCache;
import app.configcache.ConfigSnapshot;
import app.configcache.ConfigWriteCall;
import app.configcache.ConfigWriteContinuation;
import app.droplog.DropLog;
import app.jobs.Job;
import app.jobs.JobContinuation;
import app.jobs.Jobs;
import app.mapping.PriorityMapping;
import app.remoteconfig.RemoteConfig;
import app.transport.DeliveryContext;
import app.transport.EventData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public final class EventInserter implements EventStore.DbFunction, JobContinuation {
    /**
     * For apply these hold the EventStore, EventData and DeliveryContext; for then they hold
     * RemoteConfig and two Jobs.
     */
    public final Object store;
    public final Object event;
    public final Object transportContext;

    public EventInserter(Object store, Object event, Object transportContext) {
        this.store = store;
        this.event = event;
        this.transportContext = transportContext;
    }

    @Override
    public Object apply(Object db) {

        EventStore that = (EventStore) this.store;
        EventData event = (EventData) this.event;
        DeliveryContext transportContext = (DeliveryContext) this.transportContext;
        SQLiteDatabase dbHelper = (SQLiteDatabase) db;

        long pageCount = that.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = that.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
        StoreConfig config = that.config;
        long maximumDatabaseSize = config.getMaxStorageSize();
        // Size is page_size times page_count; for example, 4096-byte pages times 2560 pages is
        // 10,485,760 bytes, which already meets a 10 MiB limit. In that case the drop is recorded
        // as CACHE_FULL, and -1 is returned instead of an id.
        if (pageSize * pageCount >= maximumDatabaseSize) {
            that.recordDropped(1L, DropLog.Reason.CACHE_FULL, event.getTransportName());
            return -1L;
        } else {
            // If a matching context row exists, its id is reused. Otherwise a new row is inserted
            // with next_request_ms set to 0, and the extras are stored as Base64 text only when
            // present.
            Long mItemId = EventStore.findContextId(dbHelper, transportContext);

            Long contextId;

            if (mItemId != null) {
                contextId = mItemId;
            } else {
                ContentValues contextValues = new ContentValues();
                contextValues.put("backend_name", transportContext.getBackendName());
                contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.getPriority())));
                contextValues.put("next_request_ms", 0);
                if (transportContext.getExtras() != null) {
                    contextValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                }

                contextId = dbHelper.insert("transport_contexts", null, contextValues);
            }

            int maxBlobSize = config.getMaxBlobSize();
            byte[] payload = event.getPayload().bytes;
            // A payload exactly equal to the limit still goes inline.
            boolean inline = payload.length <= maxBlobSize;
            ContentValues eventValues = new ContentValues();
            eventValues.put("context_id", contextId);
            eventValues.put("transport_name", event.getTransportName());
            eventValues.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
            eventValues.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
            eventValues.put("payload_encoding", event.getPayload().encoding.name);
            eventValues.put("code", event.getCode());
            eventValues.put("num_attempts", 0);
            eventValues.put("inline", Boolean.valueOf(inline));
            byte[] storedPayload;

            if (inline) {
                storedPayload = payload;
            } else {
                // A non-inline event keeps an empty payload column, and its bytes live only in
                // event_payloads.
                storedPayload = new byte[0];
            }

            eventValues.put("payload", storedPayload);
            Long mEventId = dbHelper.insert("events", null, eventValues);
            if (!inline) {

                // Payloads above the blob limit are stored in numbered chunks.
                int chunkCount = (int) Math.ceil(((double) payload.length) / maxBlobSize);

                // Sequence numbers start at 1. For example, 2,500 bytes with a 1,000-byte limit
                // gives ceil(2.5) = 3 chunks, covering bytes 0–999, 1000–1999 and 2000–2499; the
                // last chunk is cut by Math.min.
                for (int sequence = 1; sequence <= chunkCount; ++sequence) {

                    byte[] bArray = Arrays.copyOfRange(payload, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, payload.length));
                    ContentValues sequenceNum = new ContentValues();
                    sequenceNum.put("event_id", mEventId);
                    sequenceNum.put("sequence_num", sequence);
                    sequenceNum.put("bytes", bArray);

                    dbHelper.insert("event_payloads", null, sequenceNum);

                }
            }

            // Each metadata pair becomes its own row, keyed by the new event id.
            for (Map.Entry<String, String> stringStringEntry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
                ContentValues metadataValues = new ContentValues();
                metadataValues.put("event_id", mEventId);
                metadataValues.put("name", ((String) stringStringEntry.getKey()));
                metadataValues.put("value", (String) stringStringEntry.getValue());
                dbHelper.insert("event_metadata", null, metadataValues);
            }

            return mEventId;
        }

    }

    @Override
    public Object then(Job settingsCacheCompletedSuccessfulTask) {

        RemoteConfig mExecutor = (RemoteConfig) store;
        Job abtActivatedExperimentsTask = (Job) event;
        Job activatedConfigsTask = (Job) transportContext;

        // If the first job failed or yielded null, the result is false and nothing is written.
        if (abtActivatedExperimentsTask.isSuccessful() && abtActivatedExperimentsTask.getResult() != null) {
            ConfigSnapshot extractedActivatedConfigs =
                    (ConfigSnapshot) abtActivatedExperimentsTask.getResult();
            ConfigSnapshot activatedConfigs = null;
            // A failed second job leaves activatedConfigs null, which counts as a difference and
            // leads to activation.
            if (activatedConfigsTask.isSuccessful()) {
                activatedConfigs = (ConfigSnapshot) activatedConfigsTask.getResult();
            }

            boolean retentionCheckOptOut = true;
            // Equal fetch times mean this snapshot is already activated, so the result is false
            // and no write happens.
            if (activatedConfigs != null && extractedActivatedConfigs.fetchTime.equals(activatedConfigs.fetchTime)) {
                retentionCheckOptOut = false;
            }

            if (!retentionCheckOptOut) {
                return Jobs.forResult(false);
            } else {

                ConfigCache abtExperimentHandler = mExecutor.activatedCache;

                // Three steps run in order. ConfigWriteCall runs on the cache executor,
                // ConfigWriteContinuation runs on the same executor once that succeeds, and
                // SettingsActionHandler.then runs on the remote config executor; its Boolean
                // becomes the final result.
                return Jobs.call(new ConfigWriteCall(abtExperimentHandler, extractedActivatedConfigs), abtExperimentHandler.executor).onSuccessTask(
                        abtExperimentHandler.executor, new ConfigWriteContinuation(abtExperimentHandler, extractedActivatedConfigs))
                        .continueWith(mExecutor.executor, new SettingsActionHandler(mExecutor));

            }
        } else {
            return Jobs.forResult(false);
        }

    }
}
