/*
 * Reads the app's inverted color from resources, resolving it against the given theme.
 */
package prinoto;

import android.content.res.Resources;

import yt.music.player.app.mp3.lyrics.app.R;

public final class ColorResources {

    public static int getInvertedColor(Resources resources, Resources.Theme theme) {
        return resources.getColor(R.color.colorInverted, theme);
    }
}
