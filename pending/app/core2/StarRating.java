package app.core2;

import android.os.Bundle;

import androidx.recyclerview.widget.w_2;

import app.util.Checks;
import app.util.Util;

import java.util.Arrays;

/**
 * A star rating out of a positive maxStars; starRating is either in [0, maxStars] or -1 when
 * unrated.
 */
public final class StarRating extends Rating {
   public static final String KEY_MAX_STARS;
   public static final String KEY_STAR_RATING;
   public static final w_2 CREATOR;
   public final int maxStars;
   public final float starRating;

   static {
      KEY_MAX_STARS = Util.keyForField(1);
      KEY_STAR_RATING = Util.keyForField(2);
      CREATOR = new w_2();
   }

   public StarRating(int maxStars) {
      boolean validMax;
      if (maxStars > 0) {
         validMax = true;
      } else {
         validMax = false;
      }

      Checks.checkArgument("maxStars must be a positive integer", validMax);
      this.maxStars = maxStars;
      // -1 marks an unrated value
      this.starRating = -1.0F;
   }

   /**
    * Rejects maxStars <= 0 and ratings outside [0, maxStars]. For example, 5.5 out of 5 fails,
    * while 0 and 5 both pass.
    */
   public StarRating(int maxStars, float starRating) {
      boolean validRating = true;
      boolean validMax;
      if (maxStars > 0) {
         validMax = true;
      } else {
         validMax = false;
      }

      Checks.checkArgument("maxStars must be a positive integer", validMax);
      if (starRating < 0.0F || starRating > (float)maxStars) {
         validRating = false;
      }

      Checks.checkArgument("starRating is out of range [0, maxStars]", validRating);
      this.maxStars = maxStars;
      this.starRating = starRating;
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.maxStars, this.starRating});
   }

   @Override
   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      // Type tag 2 marks this bundle as a star rating.
      bundle.putInt(Rating.KEY_RATING_TYPE, 2);
      bundle.putInt(KEY_MAX_STARS, this.maxStars);
      bundle.putFloat(KEY_STAR_RATING, this.starRating);
      return bundle;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof StarRating)) {
         return false;
      }

      StarRating rating = (StarRating)other;
      // Two unrated values (-1) with the same maxStars compare equal.
      return this.maxStars == rating.maxStars && this.starRating == rating.starRating;
   }
}
