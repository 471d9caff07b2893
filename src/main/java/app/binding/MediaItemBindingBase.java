/*
 * Holds the views of a media list row and the MediaItemViewModel it shows. setViewModel is left to
 * a subclass, which must also schedule the rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.song.model.MediaItemViewModel;

public abstract class MediaItemBindingBase extends ViewDataBinding {
	/**
	 * Public and mutable; it stays null until a subclass assigns it in setViewModel, before
	 * rebinding.
	 */
	public MediaItemViewModel viewModel;
	public final AppCompatImageButton moreButton;
	public final ImageView playingIndicator;
	public final ImageView dragHandle;
	public final ImageView selectedIndicator;
	public final LinearProgressIndicator progressIndicator;
	public final MaterialCardView cardView;
	public final TextView subtitleText;
	public final Space spacer;
	public final ImageView thumbnail;
	public final TextView titleText;

	public abstract void setViewModel(MediaItemViewModel mediaItemViewModel);

	/**
	 * Arguments are assigned purely by position, and several share the type ImageView, so a caller
	 * that swaps two of them still compiles but binds the wrong view. Passing 0 to super declares
	 * no observed local fields.
	 */
	public MediaItemBindingBase(Object obj, View view, AppCompatImageButton appCompatImageButton, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearProgressIndicator linearProgressIndicator, MaterialCardView materialCardView, TextView textView, Space space, ImageView imageView4, TextView textView2) {
		super(obj, view, 0);
		this.moreButton = appCompatImageButton;
		this.playingIndicator = imageView;
		this.dragHandle = imageView2;
		this.selectedIndicator = imageView3;
		this.progressIndicator = linearProgressIndicator;
		this.cardView = materialCardView;
		this.subtitleText = textView;
		this.spacer = space;
		this.thumbnail = imageView4;
		this.titleText = textView2;
	}
}
