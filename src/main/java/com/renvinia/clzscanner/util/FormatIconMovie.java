package com.renvinia.clzscanner.util;

import P3.EnumEntries;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import g4.StringMatcher;

import java.util.Locale;

import m1.EnumEntriesUtil;

/**
 * Movie format icons; each constant holds a drawable resource id.
 */
public enum FormatIconMovie {
   BLU_RAY(2131165383),
   BLU_RAY_3D(2131165384),
   DVD(2131165385),
   HDDVD(2131165386),
   LASERDISC(2131165387),
   VHS(2131165391),
   UHD(2131165389),
   UMD(2131165390),
   OTHER(2131165388);

   private static final EnumEntries<FormatIconMovie> ENTRIES = EnumEntriesUtil.enumEntries(values());

   public static final FormatIconMovie.Companion Companion = new FormatIconMovie.Companion((DefaultConstructorMarker)null);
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
       * Case-insensitive substring match where order decides the result; unmatched names give
       * OTHER.
       */
      public final FormatIconMovie iconForFormat(String formatName) {
         Intrinsics.checkNotNullParameter(formatName, "formatName");
         Locale locale = Locale.getDefault();
         Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
         String formatNameLower = formatName.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(formatNameLower, "toLowerCase(...)");
         // Tested first so that "ultraviolet" does not reach the "ultra" test and map to UHD.
         if (StringMatcher.contains(formatNameLower, "ultraviolet") || StringMatcher.contains(formatNameLower, "vuduhd")) {
            return FormatIconMovie.OTHER;
         } else if (StringMatcher.contains(formatNameLower, "uhd") || StringMatcher.contains(formatNameLower, "ultra")) {
            return FormatIconMovie.UHD;
         } else if (StringMatcher.contains(formatNameLower, "blu-ray 3d") || StringMatcher.contains(formatNameLower, "blu-ray 3d")) {
            return FormatIconMovie.BLU_RAY_3D;
         } else if (StringMatcher.contains(formatNameLower, "blu-ray") || StringMatcher.contains(formatNameLower, "bluray")) {
            return FormatIconMovie.BLU_RAY;
         } else if (StringMatcher.contains(formatNameLower, "hddvd") || StringMatcher.contains(formatNameLower, "hd-dvd") || StringMatcher.contains(formatNameLower, "hd dvd")) {
            return FormatIconMovie.HDDVD;
         } else if (StringMatcher.contains(formatNameLower, "dvd") || StringMatcher.contains(formatNameLower, "superbit")) {
            return FormatIconMovie.DVD;
         } else if (StringMatcher.contains(formatNameLower, "vhs") || StringMatcher.contains(formatNameLower, "vcr")) {
            return FormatIconMovie.VHS;
         } else if (StringMatcher.contains(formatNameLower, "laserdisk") || StringMatcher.contains(formatNameLower, "laserdisc")) {
            return FormatIconMovie.LASERDISC;
         } else if (StringMatcher.contains(formatNameLower, "umd")) {
            return FormatIconMovie.UMD;
         }
         return FormatIconMovie.OTHER;
      }

      // $FF: synthetic method
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
