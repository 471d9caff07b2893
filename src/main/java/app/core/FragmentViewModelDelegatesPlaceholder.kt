package app.core

/**
 * The shared helper that PerformanceLogger holds. The first commit's full class waits in
 * pending/app/core/FragmentViewModelDelegates.java for its navigation, dialog and HTTP
 * neighbours; until it is brought in, only the member PerformanceLogger uses is here.
 */
class FragmentViewModelDelegates {
    companion object {
        @JvmField
        var sharedInstance: FragmentViewModelDelegates? = null
    }
}
