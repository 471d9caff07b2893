package update;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/** The store's answer to an update check (Play's AppUpdateInfo) as the update listener reads it. */
public final class UpdateInfo {
    public final AppUpdateInfo info;
    /** Play's UpdateAvailability: 1 none, 2 available, 3 in progress. */
    public final int availability;

    public UpdateInfo(AppUpdateInfo info) {
        this.info = info;
        // Read once here; it does not follow later changes of the wrapped info.
        this.availability = info.updateAvailability();
    }

    /** The store's update flow for these options, or null when they are not allowed. */
    public Object intentFor(UpdateOptions options) {
        // When allowed, returns the wrapped AppUpdateInfo itself, which is what startFlow hands to
        // the store.
        return info.isUpdateTypeAllowed(options.options) ? info : null;
    }
}
