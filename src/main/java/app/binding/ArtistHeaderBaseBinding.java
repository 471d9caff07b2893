/*
 * Abstract data binding that keeps the four header views given to its constructor as final fields,
 * plus one DividerItem variable. Subclasses must implement setDividerItem, and getDividerItem
 * returns the stored field, which stays null until a subclass writes it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.items.DividerItem;

/** Base binding of an artist page's header: picture, name, shuffle and radio buttons. */
public abstract class ArtistHeaderBaseBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final Button btnRadio;
    public final Button btnShuffle;
    public final TextView titleView;
    protected DividerItem dividerItem;

    public ArtistHeaderBaseBinding(Object bindingComponent, View root, ImageView thumbnail, Button btnRadio,
            Button btnShuffle, TextView titleView) {
        // A local field count of 0 means the binding observes no fields of its own.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.btnRadio = btnRadio;
        this.btnShuffle = btnShuffle;
        this.titleView = titleView;
    }

    public DividerItem getDividerItem() {
        return dividerItem;
    }

    public abstract void setDividerItem(DividerItem item);
}
