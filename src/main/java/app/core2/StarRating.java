/*
 * Immutable star rating with a positive maximum and a value from 0 to maxStars, or -1 for unrated.
 * toBundle writes a type tag of 2 plus both fields, and fromBundle checks that tag before
 * rebuilding through the matching constructor. equals and hashCode both use maxStars and
 * starRating, so equal ratings hash alike.
 */
package app.core2;

import android.os.Bundle;

import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class StarRating extends Rating {
   public static final String KEY_MAX_STARS;
   public static final String KEY_STAR_RATING;
   public static final Creator<StarRating> CREATOR;
   public final int maxStars;
   public final float starRating;

   static {
      KEY_MAX_STARS = Util.intToStringMaxRadix(1);
      KEY_STAR_RATING = Util.intToStringMaxRadix(2);
      CREATOR = StarRating::fromBundle;
   }

   public StarRating(int maxStars) {
      boolean validMax;
      if (maxStars > 0) {
         validMax = true;
      } else {
         validMax = false;
      }

      Assertions.checkArgument(validMax, "maxStars must be a positive integer");
      this.maxStars = maxStars;
      // -1 marks an unrated value
      this.starRating = -1.0F;
   }

   public StarRating(int maxStars, float starRating) {
      boolean validRating = true;
      boolean validMax;
      if (maxStars > 0) {
         validMax = true;
      } else {
         validMax = false;
      }

      Assertions.checkArgument(validMax, "maxStars must be a positive integer");
      // The range is inclusive: with maxStars 5, both 0 and 5.0 pass, while 5.5 and -1 fail.
      if (starRating < 0.0F || starRating > (float)maxStars) {
         validRating = false;
      }

      Assertions.checkArgument(validRating, "starRating is out of range [0, maxStars]");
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
      bundle.putInt(Rating.KEY_RATING_TYPE, 2);
      bundle.putInt(KEY_MAX_STARS, this.maxStars);
      bundle.putFloat(KEY_STAR_RATING, this.starRating);
      return bundle;
   }

   /**
    * Reads a bundle written by toBundle; a missing rating reads as unrated.
    */
   public static StarRating fromBundle(Bundle bundle) {
      Assertions.checkArgument(bundle.getInt(Rating.KEY_RATING_TYPE, -1) == 2);
      // A bundle that lacks the max key yields 5 stars.
      int maxStars = bundle.getInt(KEY_MAX_STARS, 5);
      float starRating = bundle.getFloat(KEY_STAR_RATING, -1.0F);
      // -1 must go to the one-argument constructor, because the two-argument one rejects negative
      // ratings.
      return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof StarRating)) {
         return false;
      }

      StarRating rating = (StarRating)other;
      // Floats are compared exactly, so values that differ only by rounding are not equal.
      return this.maxStars == rating.maxStars && this.starRating == rating.starRating;
   }
}
