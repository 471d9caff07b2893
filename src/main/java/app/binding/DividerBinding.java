/*
 * Binds a layout whose only view is a MaterialDivider and which has no binding variables or
 * expressions. The constructor tags the root with this binding and requests a first pass.
 * executeBindings then only clears the dirty flag, so hasPendingBindings turns false without any
 * view being changed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import yt.music.player.app.mp3.lyrics.app.R;

public final class DividerBinding extends DividerBindingBase {
	public long dirtyFlags;

	public DividerBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(view, 1, null));
	}

	private DividerBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
		super(dataBindingComponent, view);
		this.dirtyFlags = -1L;
		((MaterialDivider) array[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// A nonzero value keeps hasPendingBindings true until the requested pass has run.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}
}
