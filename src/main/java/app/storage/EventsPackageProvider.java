/*
 * Injection provider that always returns the fixed string
 * "com.google.android.datatransport.events"; InstanceHolder keeps one shared instance.
 */
package app.storage;

import javax.inject.Provider;

public final class EventsPackageProvider implements Provider {
    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class InstanceHolder {
        public static final EventsPackageProvider INSTANCE = new EventsPackageProvider();
    }
}
