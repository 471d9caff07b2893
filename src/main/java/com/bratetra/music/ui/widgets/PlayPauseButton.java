package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The player's play/pause button: it shows pause while playing and play otherwise. */
public class PlayPauseButton extends androidx.appcompat.widget.AppCompatImageView {

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPlaying(false);
    }

    public void setPlaying(boolean playing) {
        setImageResource(playing ? yt.music.player.app.mp3.lyrics.app.R.drawable.ic_pause : yt.music.player.app.mp3.lyrics.app.R.drawable.ic_play);
        setContentDescription(getContext().getString(playing ? yt.music.player.app.mp3.lyrics.app.R.string.pause : yt.music.player.app.mp3.lyrics.app.R.string.play));
    }
}
