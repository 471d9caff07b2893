/*
 * Keyboard action listener for the local search field. It calls the fragment's performSearch when
 * the search action arrives and then reports the action as consumed.
 */
package app.ui.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bratetra.music.ui.fragments.LocalSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LocalSearchFragment fragment;

    public SearchEditorActionListener(LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = LocalSearchFragment.INITIAL_INDEX;
        LocalSearchFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Other actions return false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.performSearch();
            return true;
        }
        return false;
    }
}
