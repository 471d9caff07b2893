/*
 * Holds a sort header's shuffle button, count text, sort name text and SortOrderImageView for a
 * subclass to fill; it observes no local fields itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bratetra.music.ui.widgets.SortOrderImageView;

public abstract class SortOptionsBinding extends ViewDataBinding {
    public final ImageView shuffleButton;
    public final TextView countText;
    public final TextView sortNameText;
    public final SortOrderImageView sortOrderView;

    /**
     * The two TextViews arrive count first, then sort name, so a subclass must pass them in that
     * order.
     */
    public SortOptionsBinding(Object obj, View view, ImageView imageView, TextView textView, TextView sortNameView, SortOrderImageView sortOrderImageView) {
        super(obj, view, 0);
        this.shuffleButton = imageView;
        this.countText = textView;
        this.sortNameText = sortNameView;
        this.sortOrderView = sortOrderImageView;
    }
}
