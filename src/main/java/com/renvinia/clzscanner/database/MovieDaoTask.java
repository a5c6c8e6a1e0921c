package com.renvinia.clzscanner.database;

// Runs one of the movie barcode queries, chosen by id.
public final class MovieDaoTask implements W3.l_2 {
    public final QueuedBarcodeDaoMovie_Impl dao;
    public final int id;

    public MovieDaoTask(QueuedBarcodeDaoMovie_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object j(Object obj) {
        // 0 returns synced, 1 all and any other id new barcodes. This matches the book and
        // hardware tasks, not the comic or toy ones.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoMovie_Impl.runQuerySyncedBarcodes(this.dao, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoMovie_Impl.runQueryAllBarcodes(this.dao, (w0.a_2) obj);
            default:
                return QueuedBarcodeDaoMovie_Impl.runQueryNewBarcodes(this.dao, (w0.a_2) obj);
        }
    }
}
