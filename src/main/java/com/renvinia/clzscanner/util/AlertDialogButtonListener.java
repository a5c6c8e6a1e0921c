/*
 * Dialog click listener that passes every button press, with its dialog and button index, to
 * AlertDialogUtil.Companion.onOkClicked.
 */
package com.renvinia.clzscanner.util;

import android.content.DialogInterface;

public final class AlertDialogButtonListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      AlertDialogUtil.Companion.onOkClicked(dialog, which);
   }
}
