// Stand-in for Crashlytics' settings controller: fixed session limits, as no settings server is
// reached.
package settings;

/**
 * The constructor builds one SessionConfig from maxEvents, and every call returns that same
 * object.
 */
public final class ConfigProviderImpl implements ConfigProvider {
    private final SessionConfig sessionConfig;

    public ConfigProviderImpl(int maxEvents) {
        sessionConfig = new SessionConfig(new Limits(maxEvents));
    }

    @Override
    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public static final class SessionConfig {
        public final Limits limits;

        SessionConfig(Limits limits) {
            this.limits = limits;
        }
    }

    public static final class Limits {
        public final int maxEvents;

        Limits(int maxEvents) {
            this.maxEvents = maxEvents;
        }
    }
}
