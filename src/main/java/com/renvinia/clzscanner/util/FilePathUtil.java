/*
 * Gives the file location for a queued barcode's thumbnail under the app's private files
 * directory. The subdirectory comes from the barcode itself and the file is named by its id.
 */
package com.renvinia.clzscanner.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.renvinia.clzscanner.database.QueuedBarcode;

import java.io.File;

public final class FilePathUtil {
   public static final Companion Companion = new Companion(null);

   public static File getThumbFileForBarcode(Context context, QueuedBarcode queuedBarcode) { return Companion.getThumbFileForBarcode(context, queuedBarcode); }

   public static final class Companion {
      private Companion() {
      }

      public final File getThumbFileForBarcode(Context context, QueuedBarcode queuedBarcode) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(queuedBarcode, "queuedBarcode");
         // The path is filesDir, then the barcode's thumbImageSubdirectory(), then a trailing
         // separator.
         String parentPath = context.getFilesDir().getAbsolutePath() + File.separator + queuedBarcode.thumbImageSubdirectory() + File.separator;
         File parentDir = new File(parentPath);
         // Creates any missing parent folders so callers can write straight away; the result is
         // ignored and the thumbnail file itself is not created.
         parentDir.mkdirs();
         // The name is the barcode id with no extension, so two barcodes with the same id and
         // subdirectory map to the same file.
         return new File(parentDir.getAbsolutePath() + File.separator + queuedBarcode.getId());
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
