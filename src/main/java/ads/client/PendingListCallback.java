/*
 * Finishes initialization for an AdsInitializer when i4 receives the status list. Under the
 * owner's lock it marks initialization as done, copies the pending listeners and clears the
 * owner's list.
 */
package ads.client;

import com.google.android.gms.internal.ads.hz;

import java.util.ArrayList;
import java.util.List;

import startup.ReadyListener;

public final class PendingListCallback extends hz {
    public final AdsInitializer owner;

    public PendingListCallback(final AdsInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void i4(final List list) {
        final ArrayList pending;
        synchronized (this.owner.lock) {
            final AdsInitializer obj = this.owner;
            obj.initializing = false;
            obj.initialized = true;
            pending = new ArrayList(obj.pendingListeners);
            obj.pendingListeners.clear();
        }
        // Statuses are built and listeners notified only after the lock is released, so listener
        // code never runs while owner.lock is held. Each listener receives the same statuses list.
        final List statuses = AdsInitializer.reportStatuses(list);
        for (int i = 0, size = pending.size(); i < size; ++i) {
            ((ReadyListener) pending.get(i)).onReady(statuses);
        }
    }
}
