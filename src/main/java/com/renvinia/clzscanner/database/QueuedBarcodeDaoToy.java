/*
 * Declares the queries a toy-barcode DAO must provide, typed to QueuedBarcodeToy, and passes the
 * table name queued_barcode_toy to the generic parent constructor.
 */
package com.renvinia.clzscanner.database;

import java.util.List;

public abstract class QueuedBarcodeDaoToy extends QueuedBarcodeDao<QueuedBarcodeToy> {

    public QueuedBarcodeDaoToy() {
        super("queued_barcode_toy");
    }

    public abstract QueuedBarcodeToy loadSingle(long id);

    public abstract List<QueuedBarcodeToy> getAll();

    public abstract List<QueuedBarcodeToy> getNewBarcodes();

    public abstract List<QueuedBarcodeToy> getSyncedBarcodes();

    public abstract QueuedBarcodeToy getBySyncId(int syncId);

    public abstract boolean doesBarcodeExist(String barcode);
}
