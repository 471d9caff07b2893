package com.bratetra.music.ui.activities

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.MainActivityBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import media.MediaControllerProvider

/** The start: the library screens above the bottom navigation, with the player in a bottom sheet. */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainActivityBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.playerSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        MediaControllerProvider.connect(this)
        // The player sheet shows while an item is loaded in the session and hides when none is.
        lifecycleScope.launch {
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
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /** Opens the player sheet in full. */
    fun showNowPlaying() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
