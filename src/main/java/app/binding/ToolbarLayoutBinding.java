/*
 * Holds a toolbar screen's CoordinatorLayout root and its MaterialToolbar, and exposes the layout
 * as the root view for ViewBinding callers.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout layout;
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(CoordinatorLayout coordinatorLayout, MaterialToolbar materialToolbar) {
        this.layout = coordinatorLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public View getRoot() {
        // The coordinator layout, not the toolbar, is the root view.
        return this.layout;
    }
}
