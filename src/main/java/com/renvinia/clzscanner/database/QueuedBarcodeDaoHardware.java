package com.renvinia.clzscanner.database;

import java.util.List;

/**
 * Hardware counterpart of the game DAO, sharing the base queue behaviour.
 */
public abstract class QueuedBarcodeDaoHardware extends com.renvinia.clzscanner.database.QueuedBarcodeDao<com.renvinia.clzscanner.database.QueuedBarcodeHardware> {
    
    public QueuedBarcodeDaoHardware() {
        // The table name given to the base must match the hardware entity's table.
        super("queued_barcode_hardware");
    }
    
    public abstract List<com.renvinia.clzscanner.database.QueuedBarcodeHardware> getAll();
    
    public abstract List<com.renvinia.clzscanner.database.QueuedBarcodeHardware> getNewBarcodes();
    
    public abstract List<com.renvinia.clzscanner.database.QueuedBarcodeHardware> getSyncedBarcodes();
    
    public abstract com.renvinia.clzscanner.database.QueuedBarcodeHardware loadSingle(long id);
    
    public abstract com.renvinia.clzscanner.database.QueuedBarcodeHardware getBySyncId(int syncId);
    
    public abstract boolean doesBarcodeExist(java.lang.String barcodeString);
}
