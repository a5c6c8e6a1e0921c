/*
 * Declares the read queries for queued game barcodes and hands the table name queued_barcode_game
 * to the generic QueuedBarcodeDao base.
 */
package com.renvinia.clzscanner.database;

import java.util.List;

public abstract class QueuedBarcodeDaoGame extends QueuedBarcodeDao<QueuedBarcodeGame> {
  public QueuedBarcodeDaoGame() {
    super("queued_barcode_game");
  }

  public abstract boolean doesBarcodeExist(String barcode);

  public abstract List<QueuedBarcodeGame> getAll();

  public abstract QueuedBarcodeGame getBySyncId(int syncId);

  public abstract List<QueuedBarcodeGame> getNewBarcodes();

  public abstract List<QueuedBarcodeGame> getSyncedBarcodes();

  public abstract QueuedBarcodeGame loadSingle(long id);
}
