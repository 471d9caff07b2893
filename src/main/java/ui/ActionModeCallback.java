/*
 * Drives the contextual action bar for an ActionModeController. It inflates the controller's menu
 * resource and passes each item click to the controller's onItemClick. On destroy it clears the
 * selection and drops the controller's reference to the mode, so the next selection starts a new
 * one.
 */
package ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class ActionModeCallback implements ActionMode.Callback {
	public final ActionModeController<Object> owner;

	@Override
	public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// The callback's boolean is returned as the handled flag, but the mode is finished whether
		// it returned true or false.
		boolean booleanValue = this.owner.onItemClick.invoke(item).booleanValue();
		if (mode != null) {
			mode.finish();
		}
		return booleanValue;
	}

	@Override
	public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
		ActionModeController actionModeController = this.owner;
		new MenuInflater(actionModeController.activity).inflate(actionModeController.menuRes, menu);
		return true;
	}

	@Override
	public final void onDestroyActionMode(ActionMode mode) {
		ActionModeController<Object> actionModeController = this.owner;
		actionModeController.items.clearSelection();
		// With the field null, the controller's next non-empty selection starts a fresh action
		// mode rather than reusing a finished one.
		actionModeController.actionMode = null;
	}

	public ActionModeCallback(ActionModeController<Object> owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false reports that the menu was not changed after creation.
		return false;
	}
}
