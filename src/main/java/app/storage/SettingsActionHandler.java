/*
 * Several unrelated callbacks share this class, each casting owner to its own type. apply records
 * cursor rows as dropped for MAX_RETRIES_REACHED. create builds one extractor per call. then
 * finishes a remote config activation by clearing the fetched cache and updating A/B experiments.
 * onPreferenceClick opens a dialog for choosing what to back up. then is the last step chained by
 * EventInserter.then after the activated snapshot has been written.
 */
package app.storage;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.preference.Preference;

import app.checks.IntrinsicsUtils;
import app.collections.CollectionUtils;
import app.configcache.ConfigCache;
import app.configcache.ConfigSnapshot;
import app.core2.MediaFormat;
import app.dialogs.AlertDialogBuilder;
import app.droplog.DropLog;
import app.experiments.ExperimentException;
import app.experiments.ExperimentManager;
import app.extractors.Extractor;
import app.extractors.ExtractorFactory;
import app.jobs.Job;
import app.jobs.JobContinuation;
import app.jobs.Jobs;
import app.parsers.TextParsers;
import app.remoteconfig.RemoteConfig;
import app.settings.listeners.BackupChoiceListener;
import app.settings.listeners.BackupFileNameClickListener;
import app.subtitles.SubtitleDecoderFactory;
import app.subtitles.SubtitleExtractor;

import com.bratetra.music.ui.fragments.settings.BackupRestoreSettingsFragment;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import yt.music.player.app.mp3.lyrics.app.R;

public final class SettingsActionHandler implements EventStore.DbFunction, ExtractorFactory, JobContinuation, Preference.OnPreferenceClickListener {
    public final Object owner;

    public SettingsActionHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o) {
        EventStore store = (EventStore) owner;
        Cursor cursor = (Cursor) o;

        // The rows have the same shape as in the MESSAGE_TOO_OLD sweep: column 0 is the count and
        // column 1 the backend name.
        while (cursor.moveToNext()) {
            int backendName = cursor.getInt(0);
            String string = cursor.getString(1);
            store.recordDropped(backendName, DropLog.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public Extractor[] create(Uri url, Map responseHeaders) {
        // The Uri and the headers are not consulted, so the result depends only on the owner's
        // format.
        return buildFetchers();
    }

    public final Extractor[] buildFetchers() {
        final MediaFormat activity = (MediaFormat) owner;
        SubtitleDecoderFactory decoderFactory = SubtitleDecoderFactory.DEFAULT;
        // The result is always a one-element array: a subtitle extractor when the default decoder
        // factory supports the format, otherwise a text fallback.
        return new Extractor[]{
                decoderFactory.supportsFormat(activity)
                        ? new SubtitleExtractor(decoderFactory.createDecoder(activity), activity)
                        : new TextParsers.Fallback(activity)
        };
    }

    @Override
    public Object then(Job t) {
        boolean activated;
        RemoteConfig s = (RemoteConfig) owner;
        // A failed write job skips all clean-up and yields false.
        if (t.isSuccessful()) {
            ConfigCache fetchedCache = s.fetchedCache;
            // Replacing cachedTask under the cache's lock and then clearing storage drops the
            // fetched snapshot after it has been activated.
            synchronized (fetchedCache) {
                fetchedCache.cachedTask = Jobs.forResult(null);
            }
            fetchedCache.storage.clear();

            // Experiments are updated only when the snapshot exists and an experiment manager is
            // set. Parse and update failures are logged, not rethrown, so activation still returns
            // true.
            if (t.getResult() != null) {
                JSONArray abtExperiments = ((ConfigSnapshot) t.getResult()).abtExperiments;
                ExperimentManager s2 = s.experimentManager;
                if (s2 != null) {
                    try {
                        s2.updateExperiments(RemoteConfig.toExperimentList(abtExperiments));
                    } catch (JSONException parseError) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", parseError);
                    } catch (ExperimentException updateError) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", updateError);
                    }
                }
            } else {
                // A null snapshot is logged but still counts as activated.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BackupRestoreSettingsFragment fragment = (BackupRestoreSettingsFragment) owner;
        int i = BackupRestoreSettingsFragment.DEFAULT_FLAG;
        IntrinsicsUtils.checkNotNull("this$0", fragment);
        IntrinsicsUtils.checkNotNull("it", preference);
        AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(fragment.b0(), 0);
        materialAlertDialogBuilder.setTitle(R.string.dialog_title_choose_backup_content);
        // The two checkboxes start from fragment.backupChoices, and changes go to
        // BackupChoiceListener. OK hands off to BackupFileNameClickListener, while Cancel has no
        // listener and just closes the dialog.
        materialAlertDialogBuilder.setMultiChoiceItems((CharSequence[]) new String[]{fragment.getString(R.string.choice_preferences), fragment.getString(R.string.choice_database)}, CollectionUtils.toBooleanArray(fragment.backupChoices), new BackupChoiceListener(fragment));
        materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, new BackupFileNameClickListener(fragment)).setNegativeButton(android.R.string.cancel, null).show();
        // Returning true marks the click as handled.
        return true;
    }
}
