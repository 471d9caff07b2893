/* Stand-in for Material's MaterialDivider (Material 1.5+, whose resources Debian's aapt can't compile): a thin line in the theme's divider colour. */
package com.google.android.material.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
    /**
     * Unlike Material, which reads them, this stub ignores the divider's own thickness, colour and
     * inset attributes.
     */
    public MaterialDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        setBackground(a.getDrawable(0));
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thickness = Math.round(getResources().getDisplayMetrics().density);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : thickness;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
