/*
 * Converts between Date and whole seconds since the Unix epoch, working in milliseconds
 * internally.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DateUtils {
   public static final Companion Companion = new Companion(null);

   public static long secondsFromDate(Date date) { return Companion.secondsFromDate(date); }

   public static Date secondsToDate(long seconds) { return Companion.secondsToDate(seconds); }

   public static final class Companion {
      private Companion() {
      }

      public final long secondsFromDate(Date date) {
         Intrinsics.checkNotNullParameter(date, "date");
         // Integer division truncates toward zero: 1999 ms gives 1 second and -1500 ms gives -1,
         // so sub-second parts are lost.
         return date.getTime() / 1000;
      }

      public final Date secondsToDate(long seconds) {
         // Gives a Date on an exact second; a round trip through secondsFromDate drops the
         // milliseconds.
         return new Date(seconds * 1000);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
