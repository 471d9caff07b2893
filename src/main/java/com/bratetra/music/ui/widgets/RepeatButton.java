package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import yt.music.player.app.mp3.lyrics.app.R;

/** The player's repeat button; its state is the session's repeat mode (none, one, all). */
public class RepeatButton extends AppCompatImageView {

    public RepeatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(PlaybackStateCompat.REPEAT_MODE_NONE);
    }

    /** One of PlaybackStateCompat.REPEAT_MODE_NONE, REPEAT_MODE_ONE and REPEAT_MODE_ALL. */
    public void setState(int repeatMode) {
        // Only REPEAT_MODE_ONE has its own icon; none and all share one icon and differ by alpha.
        setImageResource(repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE ? R.drawable.ic_repeat_one : R.drawable.ic_repeat);
        // Half opacity only for none; one, all or any other value shows at full opacity.
        setAlpha(repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE ? 0.5f : 1f);
        setContentDescription(getContext().getString(R.string.repeat));
    }
}
