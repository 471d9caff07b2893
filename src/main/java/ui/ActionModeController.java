/*
 * Keeps a contextual action mode in step with a SelectionTracker, observing its item state
 * changes. The first selected item starts a mode through the activity, with an ActionModeCallback
 * bound to this controller. Each later change retitles the mode with the selected count, and an
 * empty selection finishes it. The callback resets actionMode to null when the mode is destroyed,
 * which is what lets a new mode start later.
 */
package ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.ActionMode;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;

import yt.music.player.app.mp3.lyrics.app.R;

public final class ActionModeController<T> extends SelectionTracker.SelectionObserver<T> {
	/**
	 * This field is null whenever no mode is shown; it is set here and cleared in
	 * ActionModeCallback.
	 */
	public ActionMode actionMode;
	public final Activity activity;
	public final SelectionTracker<T> items;
	public final int menuRes;
	public final Function1<MenuItem, Boolean> onItemClick;

	@Override
	public final void onItemStateChanged(Object obj, boolean isSelected) {
		Intrinsics.checkNotNullParameter(obj, "key");
		SelectionTracker<T> tracker = this.items;
		// The field is not cleared here; finishing the mode leads to
		// ActionModeCallback.onDestroyActionMode, which does that.
		if (!tracker.hasSelection()) {
			ActionMode actionMode2 = this.actionMode;
			if (actionMode2 != null) {
				actionMode2.finish();
			}
		} else {
			if (this.actionMode == null) {
				// startActionMode may return null, which is why the mode is re-read and checked
				// below before setting the title.
				this.actionMode = this.activity.startActionMode(new ActionModeCallback((ActionModeController<Object>) this));
			}
			ActionMode actionMode3 = this.actionMode;
			if (actionMode3 != null) {
				Resources resources = this.activity.getResources();
				Selection<T> selected = tracker.getSelection();
				// With 3 items selected, the plural form for quantity 3 is chosen and formatted
				// with 3.
				actionMode3.setTitle(resources.getQuantityString(R.plurals.n_selected, selected.size(), Integer.valueOf(selected.size())));
			}
		}
	}

	public ActionModeController(int menuRes, FragmentActivity activity, SelectionTracker tracker, Function1 onItemClick) {
		this.activity = activity;
		this.items = tracker;
		this.menuRes = menuRes;
		this.onItemClick = onItemClick;
	}
}
