package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

/** The seek bar preference of the storage settings (the maximum image cache size). */
public class NeoSeekBarPreference extends SeekBarPreference {
   /**
    * Layout inflation calls this two-argument constructor when the preference is declared in XML.
    */
   public NeoSeekBarPreference(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
