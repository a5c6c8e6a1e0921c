/*
 * Maps a movie format name to a drawable icon resource. Each constant holds one icon id, and the
 * Companion picks a constant by substring tests on the lower-cased name. Unknown or empty names
 * fall back to OTHER.
 */
package com.renvinia.clzscanner.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import com.renvinia.clzscanner.R;


public enum FormatIconMovie {
   BLU_RAY(R.drawable.ic_format_movie_bluray),
   BLU_RAY_3D(R.drawable.ic_format_movie_bluray3d),
   DVD(R.drawable.ic_format_movie_dvd),
   HDDVD(R.drawable.ic_format_movie_hddvd),
   LASERDISC(R.drawable.ic_format_movie_laserdisc),
   VHS(R.drawable.ic_format_movie_vhs),
   UHD(R.drawable.ic_format_movie_uhd),
   UMD(R.drawable.ic_format_movie_umd),
   OTHER(R.drawable.ic_format_movie_other);

   /**
    * Fixed list of all constants in declaration order, returned by getEntries().
    */
   private static final EnumEntries<FormatIconMovie> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static final FormatIconMovie.Companion Companion = new FormatIconMovie.Companion(null);
   private final int iconResourceId;

   public static EnumEntries<FormatIconMovie> getEntries() {
      return ENTRIES;
   }

   private FormatIconMovie(int iconResourceId) {
      this.iconResourceId = iconResourceId;
   }

   public final int getIconResourceId() {
      return this.iconResourceId;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Lower-cases with the default locale, then tests substrings in order, and the first match
       * wins, so the order of checks matters. Streaming-style names go to OTHER before the "ultra"
       * test; "UltraViolet" stays OTHER instead of UHD. "4K UHD Blu-ray" hits UHD before any
       * Blu-ray test. "Blu-ray 3D" reaches BLU_RAY_3D before the plain Blu-ray test. "HD DVD" is
       * checked before the generic "dvd" test, which would otherwise catch it. Moving a branch
       * changes these results.
       */
      public final FormatIconMovie iconForFormat(String formatName) {
         Intrinsics.checkNotNullParameter(formatName, "formatName");
         Locale locale = Locale.getDefault();
         Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
         String formatNameLower = formatName.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(formatNameLower, "toLowerCase(...)");
         if (formatNameLower.contains("ultraviolet") || formatNameLower.contains("vuduhd")) {
            return FormatIconMovie.OTHER;
         } else if (formatNameLower.contains("uhd") || formatNameLower.contains("ultra")) {
            return FormatIconMovie.UHD;
         } else if (formatNameLower.contains("blu-ray 3d") || formatNameLower.contains("blu-ray 3d")) {
            return FormatIconMovie.BLU_RAY_3D;
         } else if (formatNameLower.contains("blu-ray") || formatNameLower.contains("bluray")) {
            return FormatIconMovie.BLU_RAY;
         } else if (formatNameLower.contains("hddvd") || formatNameLower.contains("hd-dvd") || formatNameLower.contains("hd dvd")) {
            return FormatIconMovie.HDDVD;
         } else if (formatNameLower.contains("dvd") || formatNameLower.contains("superbit")) {
            return FormatIconMovie.DVD;
         } else if (formatNameLower.contains("vhs") || formatNameLower.contains("vcr")) {
            return FormatIconMovie.VHS;
         } else if (formatNameLower.contains("laserdisk") || formatNameLower.contains("laserdisc")) {
            return FormatIconMovie.LASERDISC;
         } else if (formatNameLower.contains("umd")) {
            return FormatIconMovie.UMD;
         }
         // Reached for any name matching no pattern, including "".
         return FormatIconMovie.OTHER;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
