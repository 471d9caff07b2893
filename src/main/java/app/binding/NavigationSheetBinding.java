/*
 * Plain view binding for a bottom sheet that holds a drag handle and a NavigationView inside a
 * LinearLayout. It only stores the three views it is given and returns the LinearLayout as its
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

public final class NavigationSheetBinding implements androidx.viewbinding.ViewBinding {
	public final LinearLayout rootLayout;
	public final BottomSheetDragHandleView dragHandle;
	public final NavigationView navigationView;

	@Override
	public final View getRoot() {
		return rootLayout;
	}

	public NavigationSheetBinding(final LinearLayout rootLayout, final BottomSheetDragHandleView dragHandle, final NavigationView navigationView) {
		this.rootLayout = rootLayout;
		this.dragHandle = dragHandle;
		this.navigationView = navigationView;
	}

}
