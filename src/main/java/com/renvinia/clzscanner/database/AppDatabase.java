/*
 * Room database declaring one abstract accessor per media kind's queued-barcode DAO, seven in all,
 * each with its own table; Room supplies the concrete implementations.
 */
package com.renvinia.clzscanner.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Name of the database file that Room opens or creates, so changing it points the app at a
     * different file.
     */
    public static final String DATABASE_NAME = "clz-scanner-db";
    public static final Companion Companion = new Companion();

    public abstract QueuedBarcodeDaoBook queuedBarcodeDaoBook();

    public abstract QueuedBarcodeDaoComic queuedBarcodeDaoComic();

    public abstract QueuedBarcodeDaoGame queuedBarcodeDaoGame();

    public abstract QueuedBarcodeDaoHardware queuedBarcodeDaoHardware();

    public abstract QueuedBarcodeDaoMovie queuedBarcodeDaoMovie();

    public abstract QueuedBarcodeDaoMusic queuedBarcodeDaoMusic();

    public abstract QueuedBarcodeDaoToy queuedBarcodeDaoToy();

    public static final class Companion {
        private Companion() {}
    }
}
