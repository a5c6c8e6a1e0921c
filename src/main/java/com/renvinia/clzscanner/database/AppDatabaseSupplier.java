/*
 * A zero-argument Kotlin function that, on each call, asks a static factory on AppDatabase_Impl
 * for one of seven media DAOs built around the stored database. Both fields are final, so a given
 * instance keeps asking for the same kind of DAO.
 */
package com.renvinia.clzscanner.database;

import kotlin.jvm.functions.Function0;

// Creates one of the DAO implementations, chosen by index.
public final class AppDatabaseSupplier implements Function0<Object> {
    /**
     * Selects the DAO kind and is fixed at construction.
     */
    public final int index;
    public final AppDatabase_Impl target;

    public AppDatabaseSupplier(AppDatabase_Impl target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 5 map to book, comic, game, hardware, movie and music. Every other value,
        // negatives included, falls through to toy, so an out-of-range index yields a toy DAO
        // rather than an error.
        switch (this.index) {
            case 0:
                return AppDatabase_Impl.createQueuedBarcodeDaoBook(this.target);
            case 1:
                return AppDatabase_Impl.createQueuedBarcodeDaoComic(this.target);
            case 2:
                return AppDatabase_Impl.createQueuedBarcodeDaoGame(this.target);
            case 3:
                return AppDatabase_Impl.createQueuedBarcodeDaoHardware(this.target);
            case 4:
                return AppDatabase_Impl.createQueuedBarcodeDaoMovie(this.target);
            case 5:
                return AppDatabase_Impl.createQueuedBarcodeDaoMusic(this.target);
            default:
                return AppDatabase_Impl.createQueuedBarcodeDaoToy(this.target);
        }
    }
}
