package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The sort header's ascending/descending icon. */
public class SortOrderImageView extends androidx.appcompat.widget.AppCompatImageView {

    public SortOrderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(yt.music.player.app.mp3.lyrics.app.R.drawable.ic_sort_order);
    }
}
