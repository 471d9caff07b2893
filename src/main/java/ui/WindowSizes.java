/*
 * Shared state flows for the current window size class and pane layout, starting at SMALL and
 * SINGLE_PANE.
 */
package ui;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WindowSizes {
	public static final MutableStateFlow paneLayoutFlow;
	public static final MutableStateFlow windowSizeFlow = StateFlowKt.MutableStateFlow(WindowSize.SMALL);

	public enum PaneLayout {
		SINGLE_PANE,
		DUAL_PANE;

		private PaneLayout() {
		}
	}

	static {
		paneLayoutFlow = StateFlowKt.MutableStateFlow(PaneLayout.SINGLE_PANE);
		StateFlowKt.MutableStateFlow(WindowSize.SMALL);
		StateFlowKt.MutableStateFlow(PaneLayout.SINGLE_PANE);
	}

	/**
	 * Declaration order sets the ordinals, SMALL 0 up to XLARGE 3, which is the order compareTo
	 * uses.
	 */
	public enum WindowSize {
		SMALL,
		MEDIUM,
		LARGE,
		XLARGE;

		private WindowSize() {
		}
	}
}
