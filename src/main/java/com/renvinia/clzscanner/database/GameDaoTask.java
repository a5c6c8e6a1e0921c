package com.renvinia.clzscanner.database;

// Runs one of the game barcode queries, chosen by id.
public final class GameDaoTask implements W3.l_2 {
    public final QueuedBarcodeDaoGame_Impl dao;
    public final int id;

    public GameDaoTask(QueuedBarcodeDaoGame_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object j(Object obj) {
        // 0 returns new, 1 all and any other id synced barcodes. Game is the only query task that
        // puts new first.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoGame_Impl.runQueryNewBarcodes(this.dao, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoGame_Impl.runQueryAllBarcodes(this.dao, (w0.a_2) obj);
            default:
                return QueuedBarcodeDaoGame_Impl.runQuerySyncedBarcodes(this.dao, (w0.a_2) obj);
        }
    }
}
