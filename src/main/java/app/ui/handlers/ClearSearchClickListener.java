/*
 * Empties the local search screen's text field when the view is clicked. It clears the field's
 * editable text in place through the fragment's SearchScreenBinding.
 */
package app.ui.handlers;

import android.view.View;

import app.binding.SearchScreenBinding;

import app.ui2.BindingFragment;

import com.bratetra.music.ui.fragments.LocalSearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final LocalSearchFragment fragment;

    public ClearSearchClickListener(LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = LocalSearchFragment.INITIAL_INDEX;
        // getBinding is cast to SearchScreenBinding, so the fragment's binding must be of that
        // type and present at click time.
        BindingFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((SearchScreenBinding) owner.getBinding()).searchEditText.getText().clear();
    }
}
