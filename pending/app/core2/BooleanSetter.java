package app.core2;

import app.util.ListenerSet;

/**
 * Listener event that passes a fixed flag value to onFlagChanged.
 */
public final class BooleanSetter implements ListenerSet.Event {
   public final boolean value;

   @Override
   public final void onEvent(Object listener) {
      ((Player.Listener)listener).onFlagChanged(this.value);
   }

   public BooleanSetter(boolean value) {
      this.value = value;
   }
}
