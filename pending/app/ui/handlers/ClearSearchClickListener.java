package app.ui.handlers;

import android.view.View;

import app.binding.SearchScreenBinding;

import base.BaseBindingFragment;

import com.bratetra.music.ui.fragments.LocalSearchFragment;

import runtime.NullChecks;

/**
 * Clears the search field in place; the field's own listeners see the change.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final LocalSearchFragment fragment;

    public ClearSearchClickListener(LocalSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = LocalSearchFragment.INITIAL_INDEX;
        BaseBindingFragment owner = this.fragment;
        NullChecks.checkParameterNotNull("this$0", owner);
        ((SearchScreenBinding) owner.getBinding()).searchEditText.getText().clear();
    }
}
