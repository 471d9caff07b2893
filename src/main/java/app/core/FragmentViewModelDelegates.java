package app.core;

/**
 * The shared helper that PerformanceLogger holds. The first commit's full class waits in pending/
 * for the HTTP/utilities work; only the members PerformanceLogger uses are here.
 */
public final class FragmentViewModelDelegates {
    public static FragmentViewModelDelegates sharedInstance;
}
