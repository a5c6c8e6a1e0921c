package com.renvinia.clzscanner.main;

import android.view.View;

/**
 * Click listener that dispatches to {@link BarcodeManualInputActivity} depending on the selector.
 */
public final class BarcodeManualInputClickListener implements View.OnClickListener {

    /**
     * Picks the keypad action and does not follow the digit. 0 is digit 0, 1-4 are digits 6-9, 5
     * is X, 6 is delete, 7 is enter and 8-11 are digits 1-4. Any other value presses digit 5.
     */
    public final int selector;

    public final BarcodeManualInputActivity activity;

    /**
     * The selector must match the button this listener is attached to.
     */
    public BarcodeManualInputClickListener(BarcodeManualInputActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: BarcodeManualInputActivity.pressDigit0(activity, view); break;
            case 1: BarcodeManualInputActivity.pressDigit6(activity, view); break;
            case 2: BarcodeManualInputActivity.pressDigit7(activity, view); break;
            case 3: BarcodeManualInputActivity.pressDigit8(activity, view); break;
            case 4: BarcodeManualInputActivity.pressDigit9(activity, view); break;
            case 5: BarcodeManualInputActivity.pressX(activity, view); break;
            case 6: BarcodeManualInputActivity.pressDelete(activity, view); break;
            case 7: BarcodeManualInputActivity.pressEnter(activity, view); break;
            case 8: BarcodeManualInputActivity.pressDigit1(activity, view); break;
            case 9: BarcodeManualInputActivity.pressDigit2(activity, view); break;
            case 10: BarcodeManualInputActivity.pressDigit3(activity, view); break;
            case 11: BarcodeManualInputActivity.pressDigit4(activity, view); break;
            default: BarcodeManualInputActivity.pressDigit5(activity, view); break;
        }
    }

}
