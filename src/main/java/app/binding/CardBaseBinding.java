/*
 * Abstract data-binding holder for a card layout. It keeps the card, its selection indicator view
 * and its title text, and leaves setItem to a concrete binding that stores the CollectionItem and
 * rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.media.CollectionItem;

public abstract class CardBaseBinding extends ViewDataBinding
{
    public CollectionItem item;
    public final MaterialCardView card;
    public final View selectedIndicator;
    public final TextView titleText;
    
    public CardBaseBinding(final Object o, final View view, final MaterialCardView card, final View selectedIndicator, final TextView titleText) {
        // The 0 passed to ViewDataBinding means this binding watches no observable fields.
        super(o, view, 0);
        this.card = card;
        this.selectedIndicator = selectedIndicator;
        this.titleText = titleText;
    }
    
    public abstract void setItem(final CollectionItem item);
}
