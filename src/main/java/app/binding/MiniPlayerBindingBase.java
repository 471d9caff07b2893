/*
 * Abstract data binding for the mini player, exposing its play/pause and skip buttons, progress
 * views, title, subtitle and artwork, plus a PlaybackViewModel variable. Subclasses supply
 * setViewModel. inflate goes through DataBindingUtil, so the library picks the concrete binding
 * class registered for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import yt.music.player.app.mp3.lyrics.app.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bratetra.music.ui.widgets.PlayPauseButton;
import com.bratetra.music.ui.widgets.SkipNextButton;

import app.music.songflows.PlaybackViewModel;

public abstract class MiniPlayerBindingBase extends ViewDataBinding {
	public static final int dirtyFlags;
	/**
	 * Null until setViewModel runs, so callers of getViewModel must allow for null.
	 */
	public PlaybackViewModel playerViewModel;
	public final PlayPauseButton playPauseButton;
	public final SkipNextButton skipNextButton;
	public final View progressContainer;
	public final LinearProgressIndicator progressIndicator;
	public final TextView titleText;
	public final TextView subtitleText;
	public final ImageView artwork;

	static {
		dirtyFlags = 0;
	}

	public abstract void setViewModel(PlaybackViewModel playerViewModel);

	public PlaybackViewModel getViewModel() {
		return playerViewModel;
	}

	public MiniPlayerBindingBase(Object obj, View view, PlayPauseButton playPauseButton, SkipNextButton skipNextButton, View view2, LinearProgressIndicator linearProgressIndicator, TextView textView, TextView textView2, ImageView imageView) {
		// The 2 reserves two local observable-field slots for the subclass to watch, unlike the
		// row bindings here, which pass 0.
		super(obj, view, 2);
		this.playPauseButton = playPauseButton;
		this.skipNextButton = skipNextButton;
		this.progressContainer = view2;
		this.progressIndicator = linearProgressIndicator;
		this.titleText = textView;
		this.subtitleText = textView2;
		this.artwork = imageView;
	}


	/** Inflates fragment_mini_player (the variant for the current configuration) and makes its binding. */
	public static MiniPlayerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only supplies layout parameters, and the caller must add
		// the returned binding's root itself.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_mini_player, root, attachToRoot);
	}
}
