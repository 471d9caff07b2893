package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bratetra.innertube.models.Thumbnail;
import com.bratetra.music.ui.widgets.PlayPauseButton;

import java.util.List;

/**
 * The app's binding adapters, called by the data bindings: enabled state, images, thumbnails and
 * the play/pause state.
 */
public final class or0 {
    /** Enables a control, dimming it when disabled. */
    public static void B(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Enabled resets alpha to full, so a reused view does not keep an earlier dim.
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Shows an image: the placeholder, then the image at url when it is on this device (file,
     * content or resource uri); width and height, when given, size the view in pixels.
     */
    public static void C(ImageView view, String url, Float radius, Boolean circle, Drawable placeholder, Float width, Float height) {
        // Size is touched only when given; a view with no layout params yet keeps its size.
        if (width != null || height != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // Rounded to whole pixels, e.g. 47.5f becomes 48.
                if (width != null) params.width = Math.round(width);
                if (height != null) params.height = Math.round(height);
                view.setLayoutParams(params);
            }
        }
        // On for a radius or a circle, off otherwise, so a reused view does not keep old clipping.
        view.setClipToOutline(radius != null || Boolean.TRUE.equals(circle));
        // Set first, so a null or remote url leaves the placeholder showing instead of an earlier
        // image.
        view.setImageDrawable(placeholder);
        Uri uri = url == null ? null : Uri.parse(url);
        // Any other scheme, such as https, leaves the placeholder in place.
        if (uri != null && ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme()))) {
            view.setImageURI(uri);
        }
    }

    /** Shows pause while the session plays or buffers, play otherwise. */
    public static void D(PlayPauseButton button, int state) {
        // Buffering counts as playing, so the button keeps showing pause while a stream stalls.
        button.setPlaying(state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING);
    }

    /**
     * Shows the smallest thumbnail at least size pixels wide (the largest when none is), or the
     * square one when squareSize is given and the item is local.
     */
    public static void E(ImageView view, List<Thumbnail> thumbnails, Float radius, Boolean isLocal, Float size, Float squareSize) {
        Thumbnail best = null;
        if (thumbnails != null) {
            // squareSize for a local item when given, else size, else 0, which every thumbnail
            // meets.
            float wanted = Boolean.TRUE.equals(isLocal) && squareSize != null ? squareSize : size != null ? size : 0f;
            int bestWidth = 0;
            for (Thumbnail t : thumbnails) {
                int width = t.width == null ? 0 : t.width;
                boolean fits = width >= wanted;
                // A null width counts as 0. With wanted 120 and widths 60, 226, 544 this picks
                // 226; with wanted 600 none fits and 544 is kept.
                if (best == null || (fits && (bestWidth < wanted || width < bestWidth)) || (!fits && bestWidth < wanted && width > bestWidth)) {
                    best = t;
                    bestWidth = width;
                }
            }
        }
        // No thumbnails gives a null url and a null placeholder, which clears the view.
        C(view, best == null ? null : best.url, radius, null, null, null, null);
    }
}
