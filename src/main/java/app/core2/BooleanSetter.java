/*
 * Event that reports a fixed shuffle-mode flag to each player listener it is invoked with.
 */
package app.core2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BooleanSetter implements ListenerSet.Event {
   public final boolean value;

   @Override
   public final void invoke(Object listener) {
      ((Player.Listener)listener).onShuffleModeEnabledChanged(this.value);
   }

   public BooleanSetter(boolean value) {
      this.value = value;
   }
}
