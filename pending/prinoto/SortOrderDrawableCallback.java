/*
 * Callback for a SortOrderImageView. When a is called, it compares the drawable by equality with
 * the view's ascending and descending animations and shows the matching static drawable.
 */
package prinoto;

import android.graphics.drawable.Drawable;

import cg.Intrinsics;

import com.bratetra.music.ui.widgets.SortOrderImageView;

public final class SortOrderDrawableCallback extends g2.c_2 {
    public final SortOrderImageView sortOrderImageView;

    public SortOrderDrawableCallback(SortOrderImageView sortOrderImageView) {
        this.sortOrderImageView = sortOrderImageView;
    }

    @Override
    public final void a(Drawable drawable) {
        SortOrderImageView imageView = sortOrderImageView;
        // Swap the finished animation for its static end image
        if (Intrinsics.areEqual(drawable, imageView.ascendingAnimation)) {
            imageView.setImageDrawable(imageView.ascendingDrawable);
        } else if (Intrinsics.areEqual(drawable, imageView.descendingAnimation)) {
            imageView.setImageDrawable(imageView.descendingDrawable);
        }

    }
}
