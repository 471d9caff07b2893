package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The player's skip-to-previous button. */
public class SkipPreviousButton extends androidx.appcompat.widget.AppCompatImageView {

    public SkipPreviousButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(yt.music.player.app.mp3.lyrics.app.R.drawable.ic_skip_previous);
        setContentDescription(context.getString(yt.music.player.app.mp3.lyrics.app.R.string.previous));
    }
}
