package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import graphics.AnimatedToggleDrawable;

/** The queue's shuffle button: its icon plays a toggle each time shuffle turns on or off. */
public class ShuffleButton extends AppCompatImageView {
    public boolean active;
    public final AnimatedToggleDrawable toggleDrawable = new AnimatedToggleDrawable(0xFFF9A825);

    public ShuffleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view shows this same toggleDrawable instance, so calling its start() flips the icon
        // seen here.
        setImageDrawable(toggleDrawable);
    }
}
