/*
 * Declares the movie version of the queue DAO: it passes the table name queued_barcode_movie to
 * the QueuedBarcodeDao base and leaves six barcode lookups to a subclass.
 */
package com.renvinia.clzscanner.database;

import java.util.List;

public abstract class QueuedBarcodeDaoMovie extends QueuedBarcodeDao<QueuedBarcodeMovie> {
   public QueuedBarcodeDaoMovie() {
      super("queued_barcode_movie");
   }

   public abstract boolean doesBarcodeExist(String barcode);

   public abstract List<QueuedBarcodeMovie> getAll();

   public abstract QueuedBarcodeMovie getBySyncId(int syncId);

   public abstract List<QueuedBarcodeMovie> getNewBarcodes();

   public abstract List<QueuedBarcodeMovie> getSyncedBarcodes();

   public abstract QueuedBarcodeMovie loadSingle(long id);
}
