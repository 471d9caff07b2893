/*
 * Abstract data binding that keeps five row views passed to its constructor as final fields and
 * holds one ArtistListItem. Subclasses implement setItem, and getItem returns the field, which is
 * null until a subclass stores one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.song.model.ArtistListItem;

/**
 * Base binding of an artist row: thumbnail, name, song count, selection card and menu button.
 * titleView holds the song-count line and subtitleView the name.
 */
public abstract class ListItemArtistBinding extends ViewDataBinding {
    public final AppCompatImageButton btnMoreAction;
    public final MaterialCardView selectedIndicator;
    public final TextView titleView;
    public final ImageView thumbnail;
    public final TextView subtitleView;
    protected ArtistListItem item;

    /**
     * The arguments are positional, and titleView and subtitleView share a type, so a subclass
     * that swaps them still compiles; the order is btnMoreAction, selectedIndicator, titleView,
     * thumbnail, subtitleView.
     */
    public ListItemArtistBinding(Object bindingComponent, View root, AppCompatImageButton btnMoreAction,
            MaterialCardView selectedIndicator, TextView titleView, ImageView thumbnail, TextView subtitleView) {
        super(bindingComponent, root, 0);
        this.btnMoreAction = btnMoreAction;
        this.selectedIndicator = selectedIndicator;
        this.titleView = titleView;
        this.thumbnail = thumbnail;
        this.subtitleView = subtitleView;
    }

    public ArtistListItem getItem() {
        return item;
    }

    public abstract void setItem(ArtistListItem item);
}
