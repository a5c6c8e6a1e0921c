/*
 * Holds a hardware DAO and an array of hardware rows. When invoked with a SQLiteConnection, it
 * passes both to one of the DAO's static batch helpers.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs a hardware batch operation, chosen by id.
public final class HardwareArrayTask implements Function1 {
    public final QueuedBarcodeDaoHardware_Impl dao;
    public final QueuedBarcodeHardware[] hardwares;
    public final int id;

    public HardwareArrayTask(QueuedBarcodeDaoHardware_Impl dao, QueuedBarcodeHardware[] hardwares, int i) {
        this.id = i;
        this.dao = dao;
        this.hardwares = hardwares;
    }

    @Override
    public final Object invoke(Object obj) {
        // The connection is cast once before the switch, so a wrong argument type throws before
        // any batch work begins.
        SQLiteConnection transaction = (SQLiteConnection) obj;
        // Id 0 inserts, 1 deletes, and any other id, negatives included, updates. This matches the
        // book and music numbering, while comic, game and movie swap the first two, so an id
        // chosen for one medium can't be reused for another.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoHardware_Impl.runInsertAll(this.dao, this.hardwares, transaction);
            case 1:
                return QueuedBarcodeDaoHardware_Impl.runDeleteAll(this.dao, this.hardwares, transaction);
            default:
                return QueuedBarcodeDaoHardware_Impl.runUpdateAll(this.dao, this.hardwares, transaction);
        }
    }
}
