/*
 * Shows Material alert dialogs with a title, a message, a single "OK" button and the app's dialog
 * background drawable. Static forwarders delegate to one shared Companion instance, which builds,
 * creates and shows each dialog right away. The callback variant also attaches a dismiss listener,
 * so the caller's code runs after the dialog closes. Both methods need a Context able to display a
 * dialog and must be called where UI work is allowed.
 */
package com.renvinia.clzscanner.util;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.renvinia.clzscanner.R;

public final class AlertDialogUtil {
   public static final Companion Companion = new Companion(null);

   /**
    * Static entry point so callers can skip the Companion.
    */
   public static void showAlertDialog(Context context, String title, String message) { Companion.showAlertDialog(context, title, message); }

   public static void showAlertDialogOkButtonWithCallback(Context context, String title, String message, Function0 callBack) { Companion.showAlertDialogOkButtonWithCallback(context, title, message, callBack); }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Rejects a null context, title or message with the Kotlin null-check exception before
       * anything is built.
       */
      public final void showAlertDialog(Context context, String title, String message) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(message, "message");
          MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
          alertDialogBuilder.setTitle(title);
          alertDialogBuilder.setMessage(message);
          // The click handler does nothing itself; a positive button on an alert dialog closes the
          // dialog by default, so OK only dismisses it.
          alertDialogBuilder.setPositiveButton("OK", (dialog, which) -> onOkClicked(dialog, which));
          Drawable mDrawable = context.getDrawable(R.drawable.dialog_activity_background);
          alertDialogBuilder.setBackground(mDrawable);
          // create() builds the dialog and show() displays it immediately; no dialog reference is
          // returned, so callers cannot close it from code.
          alertDialogBuilder.create().show();
      }

      public final void showAlertDialogOkButtonWithCallback(Context context, String title, String message, final Function0 callBack) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(message, "message");
         // Unlike showAlertDialog, the callback is required and cannot be null.
         Intrinsics.checkNotNullParameter(callBack, "callBack");
          MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context);
          alertDialogBuilder.setTitle(title);
          alertDialogBuilder.setMessage(message);
          alertDialogBuilder.setPositiveButton("OK", (dialog, which) -> onOkClicked(dialog, which));
          // Runs callBack once however the dialog is closed: OK, back press or tapping outside.
          alertDialogBuilder.setOnDismissListener(dialog -> {
             callBack.invoke();
          });
          Drawable mDrawable = context.getDrawable(R.drawable.dialog_activity_background);
          alertDialogBuilder.setBackground(mDrawable);
          alertDialogBuilder.create().show();
      }

      /**
       * Empty on purpose as the OK handler; any work that should follow the dialog belongs in the
       * dismiss callback.
       */
      final void onOkClicked(DialogInterface dialog, int which) {
      }

      /**
       * Used only to build the single static Companion; the marker argument is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
