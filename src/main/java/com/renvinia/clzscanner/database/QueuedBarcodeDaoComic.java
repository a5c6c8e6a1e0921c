/*
 * Declares the comic queued-barcode DAO: its constructor hands the table name queued_barcode_comic
 * to QueuedBarcodeDao, and subclasses supply lookups by barcode, sync id, row id and sync state.
 */
package com.renvinia.clzscanner.database;

import java.util.List;

public abstract class QueuedBarcodeDaoComic extends QueuedBarcodeDao<QueuedBarcodeComic> {
    public QueuedBarcodeDaoComic() {
        super("queued_barcode_comic");
    }

    public abstract boolean doesBarcodeExist(String barcode);

    public abstract List<QueuedBarcodeComic> getAll();

    public abstract QueuedBarcodeComic getBySyncId(int syncId);

    public abstract List<QueuedBarcodeComic> getNewBarcodes();

    public abstract List<QueuedBarcodeComic> getSyncedBarcodes();

    public abstract QueuedBarcodeComic loadSingle(long id);
}
