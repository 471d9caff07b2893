package app.storage;

import app.inject.InstanceFactory;

/**
 * Always returns the same fixed string; InstanceHolder keeps one shared instance.
 */
public final class EventsPackageProvider implements InstanceFactory {
    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    public static final class InstanceHolder {
        public static final EventsPackageProvider INSTANCE = new EventsPackageProvider();
    }
}
