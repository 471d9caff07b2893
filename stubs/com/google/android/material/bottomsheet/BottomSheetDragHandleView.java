/* Stand-in for Material's BottomSheetDragHandleView (Material 1.7+, whose resources Debian's aapt can't compile): the handle bar drawn at the top of a bottom sheet. */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomSheetDragHandleView extends AppCompatImageView {
    /**
     * Unlike Material's handle, this one never expands or collapses the sheet when clicked.
     */
    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable handle = new GradientDrawable();
        handle.setColor(0xFF79747E);
        handle.setCornerRadius(2 * density);
        handle.setSize(Math.round(32 * density), Math.round(4 * density));
        setImageDrawable(handle);
        setContentDescription("Drag handle");
    }
}
