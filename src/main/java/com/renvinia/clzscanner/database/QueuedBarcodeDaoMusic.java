/*
 * Declares the queries for the music barcode queue over queued_barcode_music. They mirror the
 * movie queue's lookups: existence, all rows, by syncId, by id, and rows with syncId 0 or
 * non-zero.
 */
package com.renvinia.clzscanner.database;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class QueuedBarcodeDaoMusic extends QueuedBarcodeDao<QueuedBarcodeMusic> {

    public QueuedBarcodeDaoMusic() {
        // The table name is passed to QueuedBarcodeDao, while each query below spells it out, so a
        // rename must change both.
        super("queued_barcode_music");
    }

    @Query("SELECT EXISTS(SELECT * FROM queued_barcode_music WHERE barcode_string = :barcode)")
    public abstract boolean doesBarcodeExist(String barcode);

    @Query("SELECT * FROM queued_barcode_music")
    public abstract List<QueuedBarcodeMusic> getAll();

    @Query("SELECT * FROM queued_barcode_music WHERE syncId=:syncId")
    public abstract QueuedBarcodeMusic getBySyncId(int syncId);

    @Query("SELECT * FROM queued_barcode_music WHERE id=:id")
    public abstract QueuedBarcodeMusic loadSingle(long id);

    /**
     * syncId 0 and non-zero split rows between this query and getSyncedBarcodes.
     */
    @Query("SELECT * FROM queued_barcode_music WHERE syncId = 0")
    public abstract List<QueuedBarcodeMusic> getNewBarcodes();

    @Query("SELECT * FROM queued_barcode_music WHERE syncId != 0")
    public abstract List<QueuedBarcodeMusic> getSyncedBarcodes();
}
