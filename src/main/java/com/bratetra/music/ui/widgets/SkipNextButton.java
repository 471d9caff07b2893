package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The player's skip-to-next button. */
public class SkipNextButton extends androidx.appcompat.widget.AppCompatImageView {

    public SkipNextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(yt.music.player.app.mp3.lyrics.app.R.drawable.ic_skip_next);
        setContentDescription(context.getString(yt.music.player.app.mp3.lyrics.app.R.string.next));
    }
}
