/*
 * Abstract binding for an album card. It holds a main thumbnail, three further thumbnails for a
 * collage, a count line, a subtitle, a selection card and a more-actions button. The concrete
 * binding fills these views from the AlbumDetail passed to setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.song.model.AlbumDetail;

public abstract class SongCardBaseBinding extends ViewDataBinding
{
    /**
     * The album data last passed to setItem. It may be null and is read again on each rebind.
     */
    public AlbumDetail item;
    public final AppCompatImageButton moreButton;
    public final MaterialCardView selectedIndicatorCard;
    public final TextView songCountText;
    public final ImageView thumbnailView;
    public final ImageView secondThumbnailView;
    public final ImageView thirdThumbnailView;
    public final ImageView fourthThumbnailView;
    public final TextView subtitleText;
    
    public SongCardBaseBinding(final Object o, final View view, final AppCompatImageButton moreButton, final MaterialCardView selectedIndicatorCard, final TextView songCountText, final ImageView thumbnailView, final ImageView secondThumbnailView, final ImageView thirdThumbnailView, final ImageView fourthThumbnailView, final TextView subtitleText) {
        super(o, view, 0);
        this.moreButton = moreButton;
        this.selectedIndicatorCard = selectedIndicatorCard;
        this.songCountText = songCountText;
        this.thumbnailView = thumbnailView;
        this.secondThumbnailView = secondThumbnailView;
        this.thirdThumbnailView = thirdThumbnailView;
        this.fourthThumbnailView = fourthThumbnailView;
        this.subtitleText = subtitleText;
    }
    
    /**
     * SongCardBinding's version stores the item, marks it dirty and requests a rebind.
     */
    public abstract void setItem(final AlbumDetail item);
}
