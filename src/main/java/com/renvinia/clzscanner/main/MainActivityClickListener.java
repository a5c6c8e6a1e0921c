/*
 * Sends a click to one of twelve static MainActivity actions, chosen by the selector. They cover
 * login from the drawer, settings, the manual, support email, the store review, choosing a connect
 * app, queue mode, clearing, edit mode and the account button.
 */
package com.renvinia.clzscanner.main;

import android.view.View;

/**
 * Click listener that dispatches to {@link MainActivity} depending on the selector.
 */
public final class MainActivityClickListener implements View.OnClickListener {

    public final int selector;

    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 10 each have their own case. Any other value, including 11, larger values
        // and negatives, runs the account handler, so a new action needs an explicit case ahead of
        // default.
        switch (selector) {
            case 0:  MainActivity.dismissDrawerAndShowLogin(activity, view); break;
            case 1:  MainActivity.closeDrawerAndShowLogin(activity, view); break;
            case 2:  MainActivity.openSettings(activity, view); break;
            case 3:  MainActivity.openManual(activity, view); break;
            case 4:  MainActivity.sendSupportEmail(activity, view); break;
            case 5:  MainActivity.openPlayStoreReview(activity, view); break;
            case 6:  MainActivity.onChooseConnectAppClicked(activity, view); break;
            case 7:  MainActivity.switchToQueueMode(activity, view); break;
            case 8:  MainActivity.onClearButtonClicked(activity, view); break;
            case 9:  MainActivity.toggleEditMode(activity, view); break;
            case 10: MainActivity.exitEditMode(activity, view); break;
            default: MainActivity.onAccountButtonClicked(activity, view); break;
        }
    }

}
