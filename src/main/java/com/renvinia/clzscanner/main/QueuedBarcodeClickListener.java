/*
 * Handles clicks for one queued barcode in the list fragment: selector 0 looks the barcode up and
 * any other selector deletes it.
 */
package com.renvinia.clzscanner.main;

import android.view.View;

import com.renvinia.clzscanner.database.QueuedBarcode;

/**
 * Click listener for a queued barcode item in {@link ListFragment}.
 */
public final class QueuedBarcodeClickListener implements View.OnClickListener {

    public final int selector;

    public final ListFragment fragment;

    /**
     * The action always uses the barcode captured when the listener was built, so each row needs
     * its own instance.
     */
    public final QueuedBarcode queuedBarcode;

    public QueuedBarcodeClickListener(ListFragment fragment, QueuedBarcode queuedBarcode, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.queuedBarcode = queuedBarcode;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: ListFragment.lookupBarcodeOnClick(fragment, queuedBarcode, view); break;
            default: ListFragment.deleteBarcodeOnClick(fragment, queuedBarcode, view); break;
        }
    }

}
