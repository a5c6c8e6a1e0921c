/*
 * Wraps the movie DAO implementation in a one-argument function that, given a SQLiteConnection,
 * runs one of its three barcode queries.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs one of the movie barcode queries, chosen by id.
public final class MovieDaoTask implements Function1 {
    public final QueuedBarcodeDaoMovie_Impl dao;
    public final int id;

    public MovieDaoTask(QueuedBarcodeDaoMovie_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 runs the synced query and 1 runs the all-barcodes query. Every other id, negatives
        // included, runs the new-barcode query. Anything other than a SQLiteConnection fails at
        // the cast.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoMovie_Impl.runQuerySyncedBarcodes(this.dao, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoMovie_Impl.runQueryAllBarcodes(this.dao, (SQLiteConnection) obj);
            default:
                return QueuedBarcodeDaoMovie_Impl.runQueryNewBarcodes(this.dao, (SQLiteConnection) obj);
        }
    }
}
