/*
 * Holds the views of a media item card, passed in by a subclass constructor, plus a mutable
 * MediaItem that concrete subclasses bind through setItem; the base binding observes no local
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import app.model.MediaItem;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final AppCompatImageButton actionButton;
    public final TextView durationText;
    public final LinearLayout container;
    public final MaterialCardView card;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final TextView subtitleText;
    public MediaItem item;

    /**
     * The arguments do not follow field order: textView becomes durationText, subtitleView the
     * subtitle and the last one, titleView, the title, so a subclass must pass views in exactly
     * this sequence or text lands in the wrong view.
     */
    public ItemCardBinding(Object obj, View view, AppCompatImageButton appCompatImageButton, TextView textView, LinearLayout linearLayout, MaterialCardView materialCardView, TextView subtitleView, ImageView imageView, TextView titleView) {
        super(obj, view, 0);
        this.actionButton = appCompatImageButton;
        this.durationText = textView;
        this.container = linearLayout;
        this.card = materialCardView;
        this.titleText = titleView;
        this.thumbnail = imageView;
        this.subtitleText = subtitleView;
    }

    public abstract void setItem(MediaItem mediaItem);
}
