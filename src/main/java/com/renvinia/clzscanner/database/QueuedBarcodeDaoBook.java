/*
 * Book-specific DAO that binds the shared queued-barcode base to the book table and declares the
 * queries Room implements: listing, sync-id and row-id lookup, new and synced subsets, and a
 * barcode existence check.
 */
package com.renvinia.clzscanner.database;

import java.util.List;

public abstract class QueuedBarcodeDaoBook extends QueuedBarcodeDao<QueuedBarcodeBook> {
    public QueuedBarcodeDaoBook() {
        // The table name passed to the base class must equal the book table name used elsewhere.
        super("queued_barcode_book");
    }

    public abstract List<QueuedBarcodeBook> getAll();

    public abstract QueuedBarcodeBook getBySyncId(int syncId);

    public abstract List<QueuedBarcodeBook> getNewBarcodes();

    public abstract List<QueuedBarcodeBook> getSyncedBarcodes();

    public abstract boolean doesBarcodeExist(String barcodeString);

    public abstract QueuedBarcodeBook loadSingle(long id);
}
