package update;

import com.google.android.play.core.appupdate.AppUpdateOptions;

/** Play in-app update options: the update type (1 = immediate) and whether asset packs may be deleted. */
public final class UpdateOptions {
    public final AppUpdateOptions options;

    public UpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        // One built AppUpdateOptions serves both the allowed-type check and the start of the flow.
        this.options = AppUpdateOptions.newBuilder(appUpdateType).setAllowAssetPackDeletion(allowAssetPackDeletion).build();
    }
}
