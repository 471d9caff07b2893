/*
 * Serves as two callbacks: as a registry callback it forwards a signal to a PlayerControl, and as
 * a result listener it receives update info on behalf of a host activity. When an update is
 * available and the info yields an intent for update type 1, it starts the update flow through the
 * stored manager. If no update is available, or no such intent exists, it shows a toast saying the
 * app is on the latest version. Both targets are set once in the constructor and cast each time a
 * result arrives.
 */
package app.media;

import android.app.Activity;
import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.play.core.install.model.UpdateAvailability;

import crash.CrashReporter;
import tasks.ResultListener;
import update.UpdateInfo;
import update.UpdateManager;
import update.UpdateOptions;
import util.ListenerRegistry;

import yt.music.player.app.mp3.lyrics.app.R;

public final class AppUpdateCheckListener implements ListenerRegistry.Callback, ResultListener {
    /**
     * Cast to UpdateManager when a result arrives, so it must hold one.
     */
    public final Object manager;
    /**
     * This activity both launches the update flow and serves as the toast context.
     */
    public final Object host;

    @Override
    public void dispatch(Object obj) {
        ((PlayerControl) obj).onSignal();
    }

    @Override
    public void onAppUpdateInfo(Object obj) {
        UpdateManager updateManager = (UpdateManager) this.manager;
        Activity activity = (Activity) this.host;
        UpdateInfo updateInfo = (UpdateInfo) obj;
        if (updateInfo.availability == UpdateAvailability.UPDATE_AVAILABLE) {
            // Both option bits must be set before the options are used
            byte flags = (byte) ((byte) (0 | 1) | 2);
            if (flags == 3) {
                // The probe asks with asset pack deletion disallowed; a null intent skips the flow
                // and falls through to the toast.
                if (updateInfo.intentFor(new UpdateOptions(1, false)) != null) {
                    byte launchFlags = (byte) (((byte) (((byte) (flags | 2)) | 2)) | 2);
                    if (launchFlags == 3) {
                        try {
                            // The flow itself is started with asset pack deletion allowed; a send
                            // failure is reported to the crash reporter and no toast is shown.
                            updateManager.startFlow(updateInfo, activity, new UpdateOptions(1, true));
                            return;
                        } catch (IntentSender.SendIntentException e) {
                            CrashReporter.getInstance().record(e);
                            return;
                        }
                    } else {
                        StringBuilder missing = new StringBuilder();
                        if ((launchFlags & 1) == 0) {
                            missing.append(" appUpdateType");
                        }
                        if ((launchFlags & 2) == 0) {
                            missing.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                }
            } else {
                StringBuilder missing = new StringBuilder();
                if ((flags & 1) == 0) {
                    missing.append(" appUpdateType");
                }
                if ((flags & 2) == 0) {
                    missing.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
        }
        // Reached when the availability is not UPDATE_AVAILABLE or when no intent came back for
        // the probed options.
        Toast.makeText(activity, R.string.last_version, Toast.LENGTH_SHORT).show();
    }

    public AppUpdateCheckListener(Object obj, Object obj2) {
        this.manager = obj;
        this.host = obj2;
    }
}
