/*
 * Sets up the main screen and keeps the player sheet in step with the media session. onCreate
 * applies the saved night mode and the YouTube proxy setting, inflates the layout, and wires the
 * navigation host and the bottom navigation to each other, so menu taps navigate and destination
 * changes update the menu. The sheet starts hidden, and a coroutine on the activity's lifecycle
 * follows the controller's now-playing metadata to show or hide it. Other screens open the sheet
 * through showPlayer and showNowPlaying; navController is only assigned inside onCreate.
 */
package com.bratetra.music.ui.activities

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainActivityBinding
import app.music.songflows.PlaybackViewModel
import app.navigation.MenuDestinationListener
import app.ui.handlers.BottomControlsFragment
import app.ui.listeners.LyricsVisibilityObserver
import app.ui.listeners.MenuItemListener
import app.youtube.ktor.YouTubeSettings
import com.bratetra.innertube.YouTube
import com.bratetra.music.ui.fragments.MiniPlayerFragment
import com.bratetra.music.ui.fragments.settings.AppearanceSettingsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import media.MediaControllerProvider
import yt.music.player.app.mp3.lyrics.app.R

/** The start: the library screens above the bottom navigation, with the player in a bottom sheet. */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainActivityBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the activity is created in the saved mode from its first
        // configuration.
        delegate.localNightMode = AppearanceSettingsFragment.nightMode(this)
        super.onCreate(savedInstanceState)
        // The proxy is read again from the settings on every create of this activity.
        YouTube.proxy = YouTubeSettings.proxyFrom(this)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.playerSheet)
        // Hidden until the nowPlaying collector below sees an item with a media id.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // After a recreation the fragment manager restores the host, so one is created only on a
        // first start; commitNow makes it attached before its navController is read two lines
        // down, and making it primary lets currentFragment find its child.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            ?: NavHostFragment.create(R.xml.nav_graph).also {
                supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, it).setPrimaryNavigationFragment(it).commitNow()
            }
        navController = navHost.navController
        // Menu selections go to the nav controller; the destination listener holds the bottom
        // navigation weakly and marks the item for each new destination.
        binding.bottomNav.setOnItemSelectedListener(MenuItemListener(this, navController))
        navController.addOnDestinationChangedListener(MenuDestinationListener(WeakReference(binding.bottomNav), navController))
        // On a recreation the fragment manager restores both fragments itself, so they are added
        // only on a first start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.mini_player, MiniPlayerFragment())
                .replace(R.id.bottom_controls, BottomControlsFragment())
                .commitNow()
        }
        MediaControllerProvider.connect(this)
        // The screen stays on while the lyrics show in the expanded player sheet.
        val showLyrics = ViewModelProvider(this).get(PlaybackViewModel::class.java).showLyricsPref
        val lyricsVisibility = LyricsVisibilityObserver(this)
        showLyrics.observe(this, lyricsVisibility)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Hands the observer the current preference again on each sheet state change, so it
            // rechecks with the new state; the value is null until the preference has emitted.
            override fun onStateChanged(bottomSheet: View, newState: Int) = lyricsVisibility.onChanged(showLyrics.value)
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // The player sheet shows while an item is loaded in the session and hides when none is.
        lifecycleScope.launch {
            // A null metadata or one without a media id counts as nothing loaded.
            MediaControllerProvider.nowPlaying.collect { metadata ->
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    showPlayer()
                }
            }
        }
    }

    /** Shows the collapsed player sheet unless it is already showing. */
    fun showPlayer() {
        // Only a hidden sheet is raised, so new metadata for the next song leaves an expanded
        // sheet expanded rather than collapsing it.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /** Opens the player sheet in full. */
    fun showNowPlaying() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var navController: NavHostController

    /** The destination fragment the navigation host shows. */
    val currentFragment: Fragment?
        get() = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
}
