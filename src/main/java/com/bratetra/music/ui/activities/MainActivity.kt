package com.bratetra.music.ui.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.binding.MainActivityBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
    }
}
