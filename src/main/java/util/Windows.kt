@file:JvmName("Windows")

package util

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen on while this activity's window shows, or lets it turn off again. */
fun Activity.keepScreenOn(keep: Boolean) {
    // Adding the flag twice changes nothing, and one clear removes it.
    if (keep) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
