/*
 * A Robolectric check that MainActivity starts with a CoordinatorLayout as its main content, a
 * visible five-item bottom navigation and the player's bottom sheet hidden.
 */
package com.bratetra.music.ui.activities

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsWithNavigationAndHiddenPlayer() {
        // setup takes the activity through create, start and resume, so the checks see the first
        // screen a user gets.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding
        assertTrue(binding.mainContent is CoordinatorLayout)
        assertEquals(View.VISIBLE, binding.bottomNav.visibility)
        assertEquals(5, binding.bottomNav.menu.size())
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)
    }
}
