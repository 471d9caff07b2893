package tasks;

/** Receives the answer of an update check (the store's AppUpdateInfo, wrapped as update.UpdateInfo). */
public interface ResultListener {
    /**
     * Typed as Object; UpdateManager passes an update.UpdateInfo, which the receiver casts back.
     */
    void onAppUpdateInfo(Object info);
}
