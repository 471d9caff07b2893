package app.core2;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Util;

/**
 * A rating of a media item that can be written to a Bundle; the bundle's rating type tells the
 * kinds apart.
 */
public abstract class Rating implements Bundleable {
   /**
    * Every subclass writes its type under this one key, so no other field may use it.
    */
   public static final String KEY_RATING_TYPE = Util.intToStringMaxRadix(0);
}
