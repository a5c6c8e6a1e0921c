/*
 * Holds a music DAO and an array of music rows. When invoked with a SQLiteConnection, it passes
 * both to one of the DAO's static batch helpers.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs a music batch operation, chosen by id.
public final class MusicArrayTask implements Function1 {
    public final QueuedBarcodeDaoMusic_Impl dao;
    public final QueuedBarcodeMusic[] musics;
    public final int id;

    public MusicArrayTask(QueuedBarcodeDaoMusic_Impl dao, QueuedBarcodeMusic[] musics, int i) {
        this.id = i;
        this.dao = dao;
        this.musics = musics;
    }

    @Override
    public final Object invoke(Object obj) {
        // The connection is cast once before the switch, so a wrong argument type throws before
        // any batch work begins.
        SQLiteConnection transaction = (SQLiteConnection) obj;
        // Id 0 inserts, 1 deletes, and any other id, negatives included, updates. This follows the
        // book and hardware numbering, while comic, game and movie use 0 for delete, so ids must
        // be chosen per medium.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoMusic_Impl.runInsertAll(this.dao, this.musics, transaction);
            case 1:
                return QueuedBarcodeDaoMusic_Impl.runDeleteAll(this.dao, this.musics, transaction);
            default:
                return QueuedBarcodeDaoMusic_Impl.runUpdateAll(this.dao, this.musics, transaction);
        }
    }
}
