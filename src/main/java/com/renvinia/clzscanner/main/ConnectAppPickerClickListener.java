/*
 * Sends a click to one of five static pick methods on the picker dialog fragment, chosen by the
 * selector. The fragment and the clicked view are passed on unchanged.
 */
package com.renvinia.clzscanner.main;

import android.view.View;

/**
 * Click listener that dispatches to {@link ConnectAppPickerDialogFragment} depending on the selector.
 */
public final class ConnectAppPickerClickListener implements View.OnClickListener {

    public final int selector;

    public final ConnectAppPickerDialogFragment fragment;

    public ConnectAppPickerClickListener(ConnectAppPickerDialogFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 3 pick book, comic, game and movie. Every other value picks music, not
        // just 4.
        switch (selector) {
            case 0:  ConnectAppPickerDialogFragment.pickBook(fragment, view); break;
            case 1:  ConnectAppPickerDialogFragment.pickComic(fragment, view); break;
            case 2:  ConnectAppPickerDialogFragment.pickGame(fragment, view); break;
            case 3:  ConnectAppPickerDialogFragment.pickMovie(fragment, view); break;
            default: ConnectAppPickerDialogFragment.pickMusic(fragment, view); break;
        }
    }

}
