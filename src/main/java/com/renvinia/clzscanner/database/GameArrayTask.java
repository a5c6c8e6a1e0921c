/*
 * Holds a game DAO and an array of game rows. When invoked with a SQLiteConnection, it passes both
 * to one of the DAO's static batch helpers.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs a game batch operation, chosen by id.
public final class GameArrayTask implements Function1 {
    public final QueuedBarcodeDaoGame_Impl dao;
    public final QueuedBarcodeGame[] games;
    public final int id;

    public GameArrayTask(QueuedBarcodeDaoGame_Impl dao, QueuedBarcodeGame[] games, int i) {
        this.id = i;
        this.dao = dao;
        this.games = games;
    }

    @Override
    public final Object invoke(Object obj) {
        // The connection is cast once before the switch, so a wrong argument type throws before
        // any batch work begins.
        SQLiteConnection transaction = (SQLiteConnection) obj;
        // Id 0 deletes, 1 inserts, and any other id, negatives included, updates. This matches the
        // comic and movie numbering but not the book, hardware, music or toy numbering.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoGame_Impl.runDeleteAll(this.dao, this.games, transaction);
            case 1:
                return QueuedBarcodeDaoGame_Impl.runInsertAll(this.dao, this.games, transaction);
            default:
                return QueuedBarcodeDaoGame_Impl.runUpdateAll(this.dao, this.games, transaction);
        }
    }
}
