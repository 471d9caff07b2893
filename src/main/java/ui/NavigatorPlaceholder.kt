package ui

import androidx.fragment.app.Fragment

/**
 * The screen an online list acts for, as far as the suggestion list uses it. The first commit's
 * full Navigator waits in pending/ui/Navigator.java for the playback pieces it routes to; when it
 * is brought in, this file goes.
 */
class Navigator(@JvmField val fragment: Fragment)
