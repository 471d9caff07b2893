package app.ui.handlers;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Owner of a bottom sheet dialog that ViewClickListener collapses. */
public interface BottomSheetHandler {
    /**
     * Implementers return the dialog ViewClickListener should collapse.
     */
    BottomSheetDialog getBottomSheet();
}
