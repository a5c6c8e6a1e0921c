/*
 * Wraps the music DAO implementation in a one-argument function that, given a SQLiteConnection,
 * runs one of its three barcode queries.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs one of the music barcode queries, chosen by id.
public final class MusicDaoTask implements Function1 {
    public final QueuedBarcodeDaoMusic_Impl dao;
    public final int id;

    public MusicDaoTask(QueuedBarcodeDaoMusic_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 runs the all-barcodes query and 1 runs the new-barcode query. Every other id,
        // negatives included, runs the synced query. Anything other than a SQLiteConnection fails
        // at the cast.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoMusic_Impl.runQueryAllBarcodes(this.dao, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoMusic_Impl.runQueryNewBarcodes(this.dao, (SQLiteConnection) obj);
            default:
                return QueuedBarcodeDaoMusic_Impl.runQuerySyncedBarcodes(this.dao, (SQLiteConnection) obj);
        }
    }
}
