/*
 * Handles the buttons of the clear-queue dialog. Kind 0 confirms the clear and any other kind runs
 * the cancel handler. Both receive the activity, the dialog and the button index.
 */
package com.renvinia.clzscanner.main;

import android.content.DialogInterface;

/**
 * Dialog button listener that dispatches to {@link MainActivity} depending on the kind.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final MainActivity activity;

    public DialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: MainActivity.confirmClearQueue(activity, dialog, which); break;
            default: MainActivity.onClearQueueDialogCancelled(activity, dialog, which); break;
        }
    }

}
