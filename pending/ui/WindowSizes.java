package ui;

import com.google.android.gms.internal.ads.v0_2;

import kotlinx.coroutines.flow.z0_2;

public final class WindowSizes {
	public static final z0_2 paneLayoutFlow;
	public static final z0_2 windowSizeFlow = v0_2.f(0);

	public enum PaneLayout {
		SINGLE_PANE,
		DUAL_PANE;

		private PaneLayout() {
		}
	}

	static {
		// paneLayoutFlow is the same object as windowSizeFlow, so both always report the same
		// value.
		paneLayoutFlow = windowSizeFlow;
		// The flows created on these two lines are not stored in any field.
		v0_2.f(WindowSize.SMALL);
		v0_2.f(PaneLayout.SINGLE_PANE);
	}

	public enum WindowSize {
		SMALL,
		MEDIUM,
		LARGE,
		XLARGE;

		private WindowSize() {
		}
	}
}
