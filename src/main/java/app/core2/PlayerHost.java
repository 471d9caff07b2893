package app.core2;

/**
 * Holds the player's current value that FieldProvider hands out on each call.
 */
public class PlayerHost {
   public volatile Object currentValue;
}
