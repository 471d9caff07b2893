package com.bratetra.music.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The player's lyrics view. */
public class LyricsView extends android.view.View {

    public LyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
