// Stand-in for Firebase Performance's ConfigResolver: no remote settings are read.
package perfconfig;

public final class ConfigResolver {
}
