/*
 * Gives each keypad button on the manual barcode entry screen one action: typing a digit or "X",
 * deleting the last character, or submitting. The selector is fixed when the listener is built, so
 * each button needs its own instance.
 */
package com.renvinia.clzscanner.main;

import android.view.View;

/**
 * Click listener that dispatches to {@link BarcodeManualInputActivity} depending on the selector.
 */
public final class BarcodeManualInputClickListener implements View.OnClickListener {

    public final int selector;

    public final BarcodeManualInputActivity activity;

    public BarcodeManualInputClickListener(BarcodeManualInputActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selector order is not digit order: 0 types "0", 1 to 4 type "6" to "9", and 8 to 11 type
        // "1" to "4". Any other value types "5", including 12 and negatives.
        switch (selector) {
            case 0: activity.addChar("0"); break;
            case 1: activity.addChar("6"); break;
            case 2: activity.addChar("7"); break;
            case 3: activity.addChar("8"); break;
            case 4: activity.addChar("9"); break;
            case 5: activity.addChar("X"); break;
            case 6: activity.deleteLastChar(); break;
            case 7: activity.submitResult(); break;
            case 8: activity.addChar("1"); break;
            case 9: activity.addChar("2"); break;
            case 10: activity.addChar("3"); break;
            case 11: activity.addChar("4"); break;
            default: activity.addChar("5"); break;
        }
    }

}
