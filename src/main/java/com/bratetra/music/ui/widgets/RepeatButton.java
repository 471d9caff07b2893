package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The player's repeat button; its state is the session's repeat mode (none, one, all). */
public class RepeatButton extends androidx.appcompat.widget.AppCompatImageView {

    public RepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(0);
    }

    /** 0 none, 1 one, 2 all (PlaybackStateCompat.REPEAT_MODE_*). */
    public void setState(int repeatMode) {
        setImageResource(repeatMode == 1 ? yt.music.player.app.mp3.lyrics.app.R.drawable.ic_repeat_one : yt.music.player.app.mp3.lyrics.app.R.drawable.ic_repeat);
        setAlpha(repeatMode == 0 ? 0.5f : 1f);
        setContentDescription(getContext().getString(yt.music.player.app.mp3.lyrics.app.R.string.repeat));
    }
}
