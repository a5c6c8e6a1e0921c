package com.renvinia.clzscanner.database;

import coroutines.CoroutineCallback;

public abstract class QueuedBarcodeDao<T extends QueuedBarcode> {
    /**
     * This is the name of the table the DAO serves. Each subclass passes its own queued_barcode
     * constant.
     */
    private final String tableName;

    public QueuedBarcodeDao(String tableName) {
        this.tableName = tableName;
    }

    /**
     * A single call can cover a batch of rows.
     */
    public abstract Object insertAll(T[] entities, CoroutineCallback callback);

    public abstract Object updateAll(T[] entities, CoroutineCallback callback);

    public abstract Object deleteAll(T[] entities, CoroutineCallback callback);
}
