/*
 * Converts between dp and pixels using the system Resources display metrics, not those of any
 * Context. The factor is densityDpi / DENSITY_DEFAULT (160), and results are rounded to the
 * nearest whole number.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.math.MathKt;

public final class DisplayUtils {
   public static final Companion Companion = new Companion(null);

   public static float convertDpToPixel(float dp) { return Companion.convertDpToPixel(dp); }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Example: densityDpi 480 gives factor 3.0, so 16dp becomes 48. The float overload still
       * returns a whole number.
       */
      public final float convertDpToPixel(float dp) {
         Resources resources = Resources.getSystem();
         return MathKt.roundToInt((float)resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT * dp);
      }

      /**
       * Inverse of the above: 48 px at densityDpi 480 gives 16. Rounding means converting back and
       * forth may not return the starting value.
       */
      public final float convertPixelsToDp(float pixels) {
         Resources resources = Resources.getSystem();
         return MathKt.roundToInt(pixels / ((float)resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
      }

      /**
       * Int overload using the same factor and rounding; callers passing an int literal get this
       * overload, not the float one.
       */
      public final int convertDpToPixel(int dp) {
         Resources resources = Resources.getSystem();
         return MathKt.roundToInt((float)resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT * dp);
      }

      public final int convertPixelsToDp(int pixels) {
         Resources resources = Resources.getSystem();
         return MathKt.roundToInt(pixels / ((float)resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
