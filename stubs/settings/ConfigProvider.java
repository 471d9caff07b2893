// Stand-in for Crashlytics' settings provider.
package settings;

public interface ConfigProvider {
    ConfigProviderImpl.SessionConfig getSessionConfig();
}
