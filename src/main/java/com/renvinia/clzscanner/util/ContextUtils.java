/*
 * Reads this app's version data from the PackageManager, looking up the package by the context's
 * own package name. Static forwarders delegate to a shared Companion. Lookup failures are printed
 * and turned into fallback values, null for the name and 0 for the code, rather than thrown.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class ContextUtils {
   public static final Companion Companion = new Companion(null);

   public static String getAppVersion(Context context) { return Companion.getAppVersion(context); }

   public static long getLongVersionCode(Context context) { return Companion.getLongVersionCode(context); }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns versionName, or null when NameNotFoundException is caught, so callers must handle
       * null.
       */
      public final String getAppVersion(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         PackageManager pm = context.getPackageManager();
         Intrinsics.checkNotNullExpressionValue(pm, "getPackageManager(...)");

         try {
            PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(pinfo, "getPackageInfo(...)");
            return pinfo.versionName;
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
         }
      }

      /**
       * From API 28 (P) this returns the full long version code; older versions read the int
       * versionCode.
       */
      public final long getLongVersionCode(Context context) {
         Intrinsics.checkNotNullParameter(context, "context");

         int versionCode;
         try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               return pinfo.getLongVersionCode();
            }

            versionCode = pinfo.versionCode;
         } catch (Exception e) {
            e.printStackTrace();
            return 0L;
         }

         // The int code is widened to long here.
         return versionCode;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
