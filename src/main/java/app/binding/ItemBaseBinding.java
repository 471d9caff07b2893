/*
 * Abstract base that holds the six views of an item row as final fields for generated subclasses
 * to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final ImageView selectedIndicator;
    public final MaterialCardView card;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView thumbnail;
    public final AppCompatImageButton moreButton;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the field order
     * above; swapping two views of the same type compiles but binds the wrong view.
     */
    public ItemBaseBinding(Object bindingComponent,
                              View root,
                              AppCompatImageButton moreButton,
                              ImageView thumbnail,
                              MaterialCardView card,
                              TextView titleView,
                              ImageView selectedIndicator,
                              TextView subtitleView
                              ) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.selectedIndicator = selectedIndicator;
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thumbnail = thumbnail;
        this.moreButton = moreButton;

    }

}
