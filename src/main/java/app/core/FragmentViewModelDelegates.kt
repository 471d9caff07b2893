package app.core

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The shared helper that PerformanceLogger holds, with the members PerformanceLogger and
 * BaseToolbarFragment use. The full class waits in pending/app/core/FragmentViewModelDelegates.java
 * for its navigation, dialog and HTTP neighbours.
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
