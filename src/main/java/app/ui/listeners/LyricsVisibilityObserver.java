/*
 * Keeps the screen on only while lyrics are shown and the main bottom sheet is in state 3, and
 * turns it off in every other case.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import util.Windows;
import com.bratetra.music.ui.activities.MainActivity;

public final class LyricsVisibilityObserver implements Observer {
    public final MainActivity activity;

    public LyricsVisibilityObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        // Unboxing requires a non-null Boolean value.
        Boolean showLyrics = (Boolean) t;
        MainActivity activity = this.activity;
        Windows.keepScreenOn(activity, showLyrics && activity.getBottomSheetBehavior().getState() == 3);
    }
}
