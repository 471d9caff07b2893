/*
 * Binds the load-state layout: a root LinearLayout holding an error message, a circular progress
 * indicator, and retry and report buttons. The static ID table and mapBindings fill a five-slot
 * view array, and the constructor hands those views to the superclass as typed fields. The layout
 * has no binding expressions, so executeBindings only clears the flag, and hasPendingBindings
 * reports whether that pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import yt.music.player.app.mp3.lyrics.app.R;

public final class LoadStateBinding extends ProgressButtonsBaseBinding {
	public static final SparseIntArray sViewsWithIds;
	public long dirtyFlags4;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		// Each ID gets its own array slot from 1 to 4; slot 0 holds the root view, whose tag the
		// constructor clears.
		sparseIntArray.put(R.id.error_msg, 1);
		sparseIntArray.put(R.id.progress_bar, 2);
		sparseIntArray.put(R.id.btn_retry, 3);
		sparseIntArray.put(R.id.btn_report, 4);
	}

	public LoadStateBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(view, 5, sViewsWithIds));
	}

	private LoadStateBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
		super(dataBindingComponent, view, (Button) objArr[4], (Button) objArr[3], (TextView) objArr[1], (CircularProgressIndicator) objArr[2]);
		this.dirtyFlags4 = -1L;
		((LinearLayout) objArr[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags4 = 1L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags4 = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags4 != 0;
		}
	}

	@Override
	public final boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}
}
