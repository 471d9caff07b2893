// Stand-in for Jetpack Navigation's NavOptions (not served): pops the back stack up to a destination before navigating.
package androidx.navigation;

public final class NavOptions {
    public final int popUpTo;
    public final boolean popUpToInclusive;

    public NavOptions(int popUpTo, boolean popUpToInclusive) {
        this.popUpTo = popUpTo;
        this.popUpToInclusive = popUpToInclusive;
    }
}
