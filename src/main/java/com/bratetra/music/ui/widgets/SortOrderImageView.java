/*
 * An image view that sets its sort-order drawable once when built and keeps no state of its own.
 */
package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import yt.music.player.app.mp3.lyrics.app.R;

/** The sort header's ascending/descending icon. */
public class SortOrderImageView extends AppCompatImageView {

    public SortOrderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_sort_order);
    }
}
