// Stand-in for the fast scroller whose touch state StorageSettingsListener.handleTouch reads and
// writes. The served fast-scroll library (me.zhanghai.android.fastscroll), which the long lists
// use, keeps that state private, so it can't take this handler; this holds the state, the thumb
// and track views and the thumb's offset inside the host's bounds.
package app.ui.slider;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;

public class FastScroller {
    public final View host;
    public final View trackView;
    public final View thumbView;
    public final int touchSlop;
    public boolean enabled = true;
    public boolean dragging;
    public float downX;
    public float downY;
    public float lastY;
    public float dragStartY;
    public int dragStartOffset;
    public int thumbOffset;
    public int thumbHeight;

    public FastScroller(View host, View trackView, View thumbView) {
        this.host = host;
        this.trackView = trackView;
        this.thumbView = thumbView;
        this.touchSlop = ViewConfiguration.get(host.getContext()).getScaledTouchSlop();
        thumbView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> thumbHeight = bottom - top);
    }

    /** The area the thumb moves in: the host inside its padding. */
    public Rect getBounds() {
        return new Rect(host.getPaddingLeft(), host.getPaddingTop(), host.getWidth() - host.getPaddingRight(), host.getHeight() - host.getPaddingBottom());
    }

    /** Whether the point, in the host's coordinates, falls on the view. */
    public boolean isTouchInside(View view, float x, float y) {
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() + view.getTranslationY() && y < view.getBottom() + view.getTranslationY();
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    /** Moves the thumb, kept between the top and bottom of the bounds. */
    public void setThumbOffset(int offset) {
        thumbOffset = Math.max(0, Math.min(offset, getBounds().height() - thumbHeight));
        thumbView.setTranslationY(thumbOffset);
    }
}
