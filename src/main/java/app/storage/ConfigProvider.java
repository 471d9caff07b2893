/*
 * Injection provider that returns the shared StoreConfig.DEFAULT value and throws
 * NullPointerException if that constant is null; InstanceHolder keeps a single reusable instance.
 */
package app.storage;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    @Override
    public Object get() {
        StoreConfigValue config = StoreConfig.DEFAULT;
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
    }

    /**
     * The nested holder class delays creating the instance until InstanceHolder is first accessed.
     */
    public static final class InstanceHolder {
        public static final ConfigProvider INSTANCE = new ConfigProvider();
    }
}
