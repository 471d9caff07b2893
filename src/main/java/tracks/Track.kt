package tracks

import com.google.android.exoplayer2.MediaItem

/** One track to play on its own. */
class Track(val mediaItem: MediaItem)
