package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The shared helper that PerformanceLogger holds. The first commit's full class waits in
 * pending/app/core/FragmentViewModelDelegates.java for its navigation, dialog and HTTP
 * neighbours; until it is brought in, only the members PerformanceLogger and BaseToolbarFragment use
 * are here.
 */
class FragmentViewModelDelegates {
    companion object {
        @JvmField
        var sharedInstance: FragmentViewModelDelegates? = null

        /** The fragment's host, which must be an AppCompatActivity. */
        @JvmStatic
        fun requireAppCompatActivity(fragment: Fragment): AppCompatActivity = fragment.requireActivity() as AppCompatActivity
    }
}
