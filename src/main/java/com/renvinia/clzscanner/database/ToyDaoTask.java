/*
 * Wraps the toy DAO implementation in a one-argument function that, given a SQLiteConnection, runs
 * one of its three barcode queries.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs one of the toy barcode queries, chosen by id.
public final class ToyDaoTask implements Function1 {
    public final QueuedBarcodeDaoToy_Impl dao;
    public final int id;

    public ToyDaoTask(QueuedBarcodeDaoToy_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 runs the synced query and 1 runs the new-barcode query. Any other id, negatives
        // included, runs the all-barcodes query. Anything other than a SQLiteConnection fails at
        // the cast.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoToy_Impl.runQuerySyncedBarcodes(this.dao, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoToy_Impl.runQueryNewBarcodes(this.dao, (SQLiteConnection) obj);
            default:
                return QueuedBarcodeDaoToy_Impl.runQueryAllBarcodes(this.dao, (SQLiteConnection) obj);
        }
    }
}
