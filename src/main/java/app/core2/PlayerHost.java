package app.core2;

/**
 * Holds the player's current value that FieldProvider hands out on each call.
 */
public class PlayerHost {
   /**
    * volatile so that a value written on one thread is seen by readers on other threads without a
    * lock.
    */
   public volatile Object currentValue;

   /** Turns a time in microseconds into the stream position the player seeks to. */
   public interface TimeConverter {
      long scaleTimestamp(long timeUs);
   }
}
