/*
 * A fixed image view that shows the skip-to-next icon and its accessible label, both set once when
 * the view is built.
 */
package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import yt.music.player.app.mp3.lyrics.app.R;

/** The player's skip-to-next button. */
public class SkipNextButton extends AppCompatImageView {

    public SkipNextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_skip_next);
        // Screen readers announce this label for the icon.
        setContentDescription(context.getString(R.string.next));
    }
}
