/*
 * Holds a toy DAO and an array of toy rows. When invoked with a SQLiteConnection, it passes both
 * to one of the DAO's static batch helpers.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs a toy batch operation, chosen by id.
public final class ToyArrayTask implements Function1 {
    public final QueuedBarcodeDaoToy_Impl dao;
    public final QueuedBarcodeToy[] toys;
    public final int id;

    public ToyArrayTask(QueuedBarcodeDaoToy_Impl dao, QueuedBarcodeToy[] toys, int i) {
        this.id = i;
        this.dao = dao;
        this.toys = toys;
    }

    @Override
    public final Object invoke(Object obj) {
        // The connection is cast once before the switch, so a wrong argument type throws before
        // any batch work begins.
        SQLiteConnection transaction = (SQLiteConnection) obj;
        // Id 0 updates and 1 inserts, and any other id, negatives included, deletes. An id picked
        // from another medium's numbering can therefore remove toy rows here.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoToy_Impl.runUpdateAll(this.dao, this.toys, transaction);
            case 1:
                return QueuedBarcodeDaoToy_Impl.runInsertAll(this.dao, this.toys, transaction);
            default:
                return QueuedBarcodeDaoToy_Impl.runDeleteAll(this.dao, this.toys, transaction);
        }
    }
}
