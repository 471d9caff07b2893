package com.bratetra.music.ui.fragments

/** The full player fragment, as the lyrics coroutines name it. */
typealias BottomControlsFragment = app.ui.handlers.BottomControlsFragment
