/*
 * Injection provider that always returns EventDatabaseHelper.SCHEMA_VERSION; InstanceHolder keeps
 * one shared instance, created when the holder class is first used.
 */
package app.storage;

import javax.inject.Provider;

public final class DefaultValueProvider implements Provider {
    @Override
    public Object get() {
        return EventDatabaseHelper.SCHEMA_VERSION;
    }

    public static final class InstanceHolder {
        public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();
    }
}
