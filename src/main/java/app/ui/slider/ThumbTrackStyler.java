/*
 * Holds the drawables and popup text style for a fast scroller inside a container. The constructor
 * loads the default track and thumb, tinted with the theme's normal and activated control colors.
 * applyMd2Theme swaps all three values for the MD2 variants. Drawables are resolved from the
 * container's context when each method runs.
 */
package app.ui.slider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;

import me.zhanghai.android.fastscroll.PopupStyles;

import yt.music.player.app.mp3.lyrics.app.R;

public final class ThumbTrackStyler {
    public final ViewGroup container;
    public Drawable trackDrawable;
    public Drawable thumbDrawable;
    /**
     * Styling action for the popup's TextView. It starts as the library's default style.
     */
    public Consumer<TextView> textStyle;

    public ThumbTrackStyler(ViewGroup container) {
        this.container = container;

        // The context supplies the theme attributes, so tints follow the container's theme.
        Context ctx = container.getContext();
        trackDrawable =
                HeaderStyle.tintedDrawable(
                        R.drawable.afs_track,
                        R.attr.colorControlNormal,
                        ctx);
        thumbDrawable =
                HeaderStyle.tintedDrawable(
                        R.drawable.afs_thumb,
                        R.attr.colorControlActivated,
                        ctx);

        textStyle = PopupStyles.DEFAULT;
    }

    /**
     * Overwrites all three fields, dropping the values the constructor set.
     */
    public final void applyMd2Theme() {
        Context ctx = container.getContext();
        trackDrawable =
                HeaderStyle.tintedDrawable(
                        R.drawable.afs_md2_track,
                        R.attr.colorControlNormal,
                        ctx);
        thumbDrawable =
                HeaderStyle.tintedDrawable(
                        R.drawable.afs_md2_thumb,
                        R.attr.colorControlActivated,
                        ctx);
        textStyle = PopupStyles.MD2;
    }
}
