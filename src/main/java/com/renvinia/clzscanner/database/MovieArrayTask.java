/*
 * Holds a movie DAO and an array of movie rows. When invoked with a SQLiteConnection, it passes
 * both to one of the DAO's static batch helpers.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs a movie batch operation, chosen by id.
public final class MovieArrayTask implements Function1 {
    public final QueuedBarcodeDaoMovie_Impl dao;
    public final QueuedBarcodeMovie[] movies;
    public final int id;

    public MovieArrayTask(QueuedBarcodeDaoMovie_Impl dao, QueuedBarcodeMovie[] movies, int i) {
        this.id = i;
        this.dao = dao;
        this.movies = movies;
    }

    @Override
    public final Object invoke(Object obj) {
        // The connection is cast once before the switch, so a wrong argument type throws before
        // any batch work begins.
        SQLiteConnection transaction = (SQLiteConnection) obj;
        // Id 0 deletes, 1 inserts, and any other id, negatives included, updates. This is the same
        // as comic and game, but not as book, hardware or music, where 0 inserts.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoMovie_Impl.runDeleteAll(this.dao, this.movies, transaction);
            case 1:
                return QueuedBarcodeDaoMovie_Impl.runInsertAll(this.dao, this.movies, transaction);
            default:
                return QueuedBarcodeDaoMovie_Impl.runUpdateAll(this.dao, this.movies, transaction);
        }
    }
}
