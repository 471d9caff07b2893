/*
 * Abstract base for a row of two text views bound to a HeaderItem, leaving the setter for
 * subclasses to implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.items.HeaderItem;

public abstract class TrackItemBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public HeaderItem trackItem;

    public TrackItemBaseBinding(Object dataBindingComponent,
                                   View root,
                                   TextView titleView,
                                   TextView subtitleView) {
        // The 0 means this binding tracks no observable local fields.
        super(dataBindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Subclasses decide whether this stores into trackItem and schedules a rebind.
     */
    public abstract void setTrackItem(HeaderItem trackItem);
}
