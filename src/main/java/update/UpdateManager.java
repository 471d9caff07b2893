package update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;

import tasks.ResultListener;

/** Play's AppUpdateManager as the update listener calls it. */
public final class UpdateManager {
    /** The request code the store's update flow answers under. */
    public static final int REQUEST_CODE = 1;

    public final AppUpdateManager manager;

    public UpdateManager(AppUpdateManager manager) {
        this.manager = manager;
    }

    /** Asks the store whether an update is available; the listener gets the answer on the main thread. */
    public void checkForUpdate(ResultListener listener) {
        // Only success is listened for, so when the check fails the listener is never called.
        manager.getAppUpdateInfo().addOnSuccessListener(info -> listener.onAppUpdateInfo(new UpdateInfo(info)));
    }

    public void startFlow(UpdateInfo info, Activity activity, UpdateOptions options) throws IntentSender.SendIntentException {
        // The flow's result comes back to the activity under REQUEST_CODE; the call throws
        // SendIntentException when the flow's intent cannot be sent.
        manager.startUpdateFlowForResult(info.info, activity, options.options, REQUEST_CODE);
    }
}
