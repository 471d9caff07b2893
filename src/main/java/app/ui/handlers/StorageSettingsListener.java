/*
 * Plays one of two roles depending on target. As a preference click listener it sends a
 * SettingsFragment to the storage settings destination. Through handleTouch it moves a
 * FastScroller's thumb from touch events, keeping all drag state on the scroller itself (downX,
 * downY, lastY, dragStartY, dragStartOffset and dragging). A DOWN must come before any MOVE for
 * those positions to mean anything, and target must match the method called or the cast fails.
 */
package app.ui.handlers;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.Preference;

import app.ui.slider.FastScroller;

import com.bratetra.music.ui.fragments.SettingsFragment;

import androidx.navigation.fragment.NavHostFragment;
import checks.NullChecks;

import yt.music.player.app.mp3.lyrics.app.R;

public final class StorageSettingsListener implements Preference.OnPreferenceClickListener {
    public final Object target;

    public StorageSettingsListener(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        SettingsFragment fragment = (SettingsFragment) target;
        int i = SettingsFragment.INITIAL_INDEX;
        NullChecks.checkParameterNotNull("this$0", fragment);
        NullChecks.checkParameterNotNull("it", it);
        NavHostFragment.findNavController(fragment).navigate(R.id.storageSettingsFragment, null, null);
        return true;
    }

    // Touch handling used when the target is a fast scroller; returns whether it is dragging
    public final boolean handleTouch(Object o) {
        FastScroller slider = (FastScroller) target;
        MotionEvent event = (MotionEvent) o;
        boolean enabled = slider.enabled;
        if (!enabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Rect bounds = slider.getBounds();
        int action = event.getAction();
        View thumbView = slider.thumbView;
        // Action codes follow MotionEvent: 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL. A DOWN starts
        // dragging at once only if the thumb is visible (alpha above zero) and was touched.
        if (action == 0) {
            slider.downX = x;
            slider.downY = y;
            if (thumbView.getAlpha() > 0.0f && slider.isTouchInside(thumbView, x, y)) {
                slider.dragStartY = y;
                slider.dragStartOffset = slider.thumbOffset;
                slider.setDragging(true);
            }
        } else if (action != 1) {
            if (action == 2) {
                // A MOVE begins a drag only if the gesture started on the track and has travelled
                // more than touchSlop vertically.
                if (!slider.dragging && slider.isTouchInside(slider.trackView, slider.downX, slider.downY) && Math.abs(y - slider.downY) > ((float) slider.touchSlop)) {
                    if (slider.isTouchInside(thumbView, slider.downX, slider.downY)) {
                        // A gesture that started on the thumb keeps the thumb's current offset and
                        // measures movement from lastY, the y of the previous event.
                        slider.dragStartY = slider.lastY;
                        slider.dragStartOffset = slider.thumbOffset;
                    } else {
                        slider.dragStartY = y;
                        // A gesture that started on the track but off the thumb snaps the thumb's
                        // center under the finger. For example, y 300, bounds.top 100 and
                        // thumbHeight 40 give an offset of 300 - 100 - 20 = 180.
                        float f = ((y - ((float) bounds.top)) - (((float) slider.thumbHeight) / 2.0f)) + 0.0f;
                        slider.dragStartOffset = (int) f;
                        slider.setThumbOffset((int) f);
                    }
                    slider.setDragging(true);
                }
                if (slider.dragging) {
                    // The thumb follows the finger by the y distance since the drag started, so a
                    // dragStartOffset of 180 and 25 pixels down gives 205.
                    slider.setThumbOffset(slider.dragStartOffset + ((int) (y - slider.dragStartY)));
                }
            } else if (action == 3) {
                slider.setDragging(false);
            }
        } else {
            slider.setDragging(false);
        }
        // lastY is updated on every event, including UP and CANCEL, and the result is the dragging
        // state after this event.
        slider.lastY = y;
        return slider.dragging;
    }
}
