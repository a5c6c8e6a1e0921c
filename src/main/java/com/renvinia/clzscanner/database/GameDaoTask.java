/*
 * Wraps the game DAO implementation in a one-argument function that, given a SQLiteConnection,
 * runs one of its three barcode queries.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs one of the game barcode queries, chosen by id.
public final class GameDaoTask implements Function1 {
    public final QueuedBarcodeDaoGame_Impl dao;
    public final int id;

    public GameDaoTask(QueuedBarcodeDaoGame_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 runs the new-barcode query and 1 runs the all-barcodes query. Any other id,
        // negatives included, runs the synced query. Anything other than a SQLiteConnection fails
        // at the cast.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoGame_Impl.runQueryNewBarcodes(this.dao, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoGame_Impl.runQueryAllBarcodes(this.dao, (SQLiteConnection) obj);
            default:
                return QueuedBarcodeDaoGame_Impl.runQuerySyncedBarcodes(this.dao, (SQLiteConnection) obj);
        }
    }
}
