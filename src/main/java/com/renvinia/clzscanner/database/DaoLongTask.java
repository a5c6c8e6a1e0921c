/*
 * Loads a row by a long key from one of seven media DAOs, chosen by id, when invoked with a
 * SQLiteConnection. The DAO is held through the shared QueuedBarcodeDao type and downcast only at
 * invocation, so the selector id must match the DAO's concrete class.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Loads by a long value from the DAO chosen by id.
public final class DaoLongTask implements Function1 {
    public final QueuedBarcodeDao dao;
    /**
     * The key handed as the first argument to runLoad.
     */
    public final long longValue;
    public final int id;

    public DaoLongTask(long longValue, QueuedBarcodeDao dao, int i) {
        this.id = i;
        this.longValue = longValue;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids run 0 book, 1 comic, 2 game, 3 hardware, 4 movie and 5 music, and every other value
        // goes to toy. For example, id 7 with a book DAO fails at the toy cast.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoBook_Impl.runLoad(this.longValue, (QueuedBarcodeDaoBook_Impl) this.dao, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoComic_Impl.runLoad(this.longValue, (QueuedBarcodeDaoComic_Impl) this.dao, (SQLiteConnection) obj);
            case 2:
                return QueuedBarcodeDaoGame_Impl.runLoad(this.longValue, (QueuedBarcodeDaoGame_Impl) this.dao, (SQLiteConnection) obj);
            case 3:
                return QueuedBarcodeDaoHardware_Impl.runLoad(this.longValue, (QueuedBarcodeDaoHardware_Impl) this.dao, (SQLiteConnection) obj);
            case 4:
                return QueuedBarcodeDaoMovie_Impl.runLoad(this.longValue, (QueuedBarcodeDaoMovie_Impl) this.dao, (SQLiteConnection) obj);
            case 5:
                return QueuedBarcodeDaoMusic_Impl.runLoad(this.longValue, (QueuedBarcodeDaoMusic_Impl) this.dao, (SQLiteConnection) obj);
            default:
                return QueuedBarcodeDaoToy_Impl.runLoad(this.longValue, (QueuedBarcodeDaoToy_Impl) this.dao, (SQLiteConnection) obj);
        }
    }
}
