package transitions;

import androidx.transition.TransitionSet;

import com.google.android.material.transition.MaterialSharedAxis;

/** Material's shared-axis motion along one axis, forward or back, as a fragment transition. */
public final class SharedAxisTransition extends TransitionSet {
    /** The app's large motion duration (res/values/integers.xml, motion_duration_large). */
    public static final long DURATION = 300L;

    public SharedAxisTransition(int axis, boolean forward) {
        // The set holds this one transition and has no duration of its own until applyDefaults
        // runs.
        addTransition(new MaterialSharedAxis(axis, forward));
    }

    /** Gives the transition the app's motion duration. */
    public void applyDefaults() {
        // A TransitionSet passes its duration on to every child transition, here the shared-axis
        // one.
        setDuration(DURATION);
    }
}
