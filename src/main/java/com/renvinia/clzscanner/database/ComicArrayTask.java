/*
 * Holds a comic DAO and an array of comic rows. When invoked with a SQLiteConnection, it hands
 * both to one of the DAO's static batch helpers.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs a comic batch operation, chosen by id.
public final class ComicArrayTask implements Function1 {
    /**
     * This reference is passed unchanged to whichever operation runs.
     */
    public final QueuedBarcodeComic[] comics;
    public final QueuedBarcodeDaoComic_Impl dao;
    public final int id;

    public ComicArrayTask(QueuedBarcodeDaoComic_Impl dao, QueuedBarcodeComic[] comics, int i) {
        this.id = i;
        this.dao = dao;
        this.comics = comics;
    }

    @Override
    public final Object invoke(Object obj) {
        // The connection is cast once before the switch, so a wrong argument type throws before
        // any batch work begins.
        SQLiteConnection transaction = (SQLiteConnection) obj;
        // Id 0 deletes, 1 inserts, and any other id updates. The book, hardware and music tasks
        // number these operations differently, so ids cannot be carried across media.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoComic_Impl.runDeleteAll(this.dao, this.comics, transaction);
            case 1:
                return QueuedBarcodeDaoComic_Impl.runInsertAll(this.dao, this.comics, transaction);
            default:
                return QueuedBarcodeDaoComic_Impl.runUpdateAll(this.dao, this.comics, transaction);
        }
    }
}
