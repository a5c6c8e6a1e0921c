/*
 * Lists the queries that a DAO for hardware barcode entries must provide, and passes the table
 * name queued_barcode_hardware to the QueuedBarcodeDao base constructor.
 */
package com.renvinia.clzscanner.database;

import java.util.List;

public abstract class QueuedBarcodeDaoHardware extends QueuedBarcodeDao<QueuedBarcodeHardware> {
    
    public QueuedBarcodeDaoHardware() {
        super("queued_barcode_hardware");
    }
    
    public abstract List<QueuedBarcodeHardware> getAll();
    
    public abstract List<QueuedBarcodeHardware> getNewBarcodes();
    
    public abstract List<QueuedBarcodeHardware> getSyncedBarcodes();
    
    public abstract QueuedBarcodeHardware loadSingle(long id);
    
    public abstract QueuedBarcodeHardware getBySyncId(int syncId);
    
    public abstract boolean doesBarcodeExist(String barcodeString);
}
