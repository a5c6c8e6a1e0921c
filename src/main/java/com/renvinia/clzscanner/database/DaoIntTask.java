/*
 * Runs a single-row lookup by sync id against one of seven media DAOs, chosen by id, when invoked
 * with a SQLiteConnection. The DAO is held through the shared QueuedBarcodeDao type and cast down
 * to the concrete implementation only at invocation, so the selector id and the DAO's actual class
 * have to agree.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Queries by an int value in the DAO chosen by id.
public final class DaoIntTask implements Function1 {
    public final QueuedBarcodeDao dao;
    public final int id;
    /**
     * The sync id handed as the first argument to runQuerySingleBySyncId.
     */
    public final int intValue;

    /**
     * The parameter order is value, then DAO, then selector id.
     */
    public DaoIntTask(int intValue, QueuedBarcodeDao dao, int i) {
        this.id = i;
        this.intValue = intValue;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids follow the AppDatabaseSupplier order: 0 book through 5 music, and any other value
        // goes to toy. For example, id 2 paired with a movie DAO throws ClassCastException at the
        // game downcast instead of running a query.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoBook_Impl.runQuerySingleBySyncId(this.intValue, (QueuedBarcodeDaoBook_Impl) this.dao, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoComic_Impl.runQuerySingleBySyncId(this.intValue, (QueuedBarcodeDaoComic_Impl) this.dao, (SQLiteConnection) obj);
            case 2:
                return QueuedBarcodeDaoGame_Impl.runQuerySingleBySyncId(this.intValue, (QueuedBarcodeDaoGame_Impl) this.dao, (SQLiteConnection) obj);
            case 3:
                return QueuedBarcodeDaoHardware_Impl.runQuerySingleBySyncId(this.intValue, (QueuedBarcodeDaoHardware_Impl) this.dao, (SQLiteConnection) obj);
            case 4:
                return QueuedBarcodeDaoMovie_Impl.runQuerySingleBySyncId(this.intValue, (QueuedBarcodeDaoMovie_Impl) this.dao, (SQLiteConnection) obj);
            case 5:
                return QueuedBarcodeDaoMusic_Impl.runQuerySingleBySyncId(this.intValue, (QueuedBarcodeDaoMusic_Impl) this.dao, (SQLiteConnection) obj);
            default:
                return QueuedBarcodeDaoToy_Impl.runQuerySingleBySyncId(this.intValue, (QueuedBarcodeDaoToy_Impl) this.dao, (SQLiteConnection) obj);
        }
    }
}
