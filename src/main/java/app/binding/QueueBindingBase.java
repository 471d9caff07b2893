/*
 * Abstract data binding for the queue screen. It stores the playback controls, cover art, title
 * and subtitle texts and the queue RecyclerView handed in by a subclass. It also holds a
 * PlaybackViewModel variable, which the subclass sets through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.music.ui.widgets.ShuffleButton;

import app.music.songflows.PlaybackViewModel;

public abstract class QueueBindingBase extends ViewDataBinding {
	public static final int dirtyFlags;
	/**
	 * Null until setViewModel is called; getViewModel returns whatever was last stored.
	 */
	public PlaybackViewModel playerViewModel;
	public final LinearLayout rootLayout;
	public final ImageView coverArt;
	public final ConstraintLayout contentLayout;
	public final ImageView repeatButton;
	public final ImageView skipButton;
	public final ImageView playPauseButton;
	public final ShuffleButton shuffleButton;
	public final LinearLayout controlsLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final RecyclerView queueList;

	static {
		dirtyFlags = 0;
	}

	public abstract void setViewModel(PlaybackViewModel playerViewModel);

	public PlaybackViewModel getViewModel() {
		return playerViewModel;
	}

	public QueueBindingBase(Object obj, View view, LinearLayout linearLayout, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, ShuffleButton shuffleButton, LinearLayout linearLayout2, TextView textView, TextView textView2, RecyclerView recyclerView) {
		// The 3 reserves three local observable-field slots. Arguments map to fields by position,
		// and four ImageView parameters share a type, so reordering them compiles but swaps the
		// buttons.
		super(obj, view, 3);
		this.rootLayout = linearLayout;
		this.coverArt = imageView;
		this.contentLayout = constraintLayout;
		this.repeatButton = imageView2;
		this.skipButton = imageView3;
		this.playPauseButton = imageView4;
		this.shuffleButton = shuffleButton;
		this.controlsLayout = linearLayout2;
		this.titleText = textView;
		this.subtitleText = textView2;
		this.queueList = recyclerView;
	}

}
