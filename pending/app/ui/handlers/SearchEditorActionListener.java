package app.ui.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bratetra.music.ui.fragments.LocalSearchFragment;

import runtime.NullChecks;

/**
 * Runs the search when the keyboard's search action is pressed.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LocalSearchFragment fragment;

    public SearchEditorActionListener(LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = LocalSearchFragment.INITIAL_INDEX;
        LocalSearchFragment fragment = this.fragment;
        NullChecks.checkParameterNotNull("this$0", fragment);
        // 7 is EditorInfo.IME_ACTION_SEARCH; other actions return false so default handling runs.
        if (actionId == 7) {
            fragment.performSearch();
            return true;
        }
        return false;
    }
}
