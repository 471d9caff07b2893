/*
 * Abstract data-binding holder for a list row. It keeps the row's root LinearLayout, icon view and
 * title text, and leaves setItem to a concrete binding that stores the CollectionItem and applies
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.media.CollectionItem;

public abstract class ListItemBaseBinding extends ViewDataBinding
{
    public CollectionItem item;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleText;
    
    public ListItemBaseBinding(final Object o, final View view, final LinearLayout rootLayout, final ImageView iconView, final TextView titleText) {
        // No observable fields are tracked, so rebinds come only from explicit requests.
        super(o, view, 0);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
    }
    
    public abstract void setItem(final CollectionItem item);
}
