// Stand-in for Jetpack Navigation's NavArgs (not served): the marker of a destination's argument class.
package androidx.navigation;

public interface NavArgs {
}
