/*
 * An image button whose icon and spoken label both follow one boolean.
 */
package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import yt.music.player.app.mp3.lyrics.app.R;

/** The player's play/pause button: it shows pause while playing and play otherwise. */
public class PlayPauseButton extends AppCompatImageView {

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts in the not-playing look, so the button is right before any playback state reaches
        // it.
        setPlaying(false);
    }

    public void setPlaying(boolean playing) {
        // Icon and content description change together, so screen readers announce the action the
        // icon shows.
        setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        setContentDescription(getContext().getString(playing ? R.string.pause : R.string.play));
    }
}
