/*
 * Gives list screens a fixed layout. It inflates RecyclerViewLayoutBinding and takes the toolbar
 * and RecyclerView from it, leaving only the adapter to subclasses.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding.RecyclerViewLayoutBinding;

import runtime.IntrinsicsUtils;

import androidx.viewbinding.ViewBinding;

public abstract class RecyclerFragment<T extends RecyclerView.Adapter<?>> extends AbstractRecyclerFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        IntrinsicsUtils.checkParameterNotNull("view", view);
        super.onViewCreated(view, bundle);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates with the fragment's own layout inflater and no parent container.
        return RecyclerViewLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public final Toolbar getToolbar() {
        // The cast holds because createBinding here always returns a RecyclerViewLayoutBinding.
        MaterialToolbar materialToolbar = ((RecyclerViewLayoutBinding) getBinding()).toolbar;
        IntrinsicsUtils.checkExpressionNotNull("binding.toolbar", materialToolbar);
        return materialToolbar;
    }

    @Override
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = ((RecyclerViewLayoutBinding) getBinding()).recyclerView;
        IntrinsicsUtils.checkExpressionNotNull("binding.recyclerView", recyclerView);
        return recyclerView;
    }
}
