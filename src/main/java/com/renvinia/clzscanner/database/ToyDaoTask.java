package com.renvinia.clzscanner.database;

// Runs one of the toy barcode queries, chosen by id.
public final class ToyDaoTask implements W3.l_2 {
    public final QueuedBarcodeDaoToy_Impl dao;
    public final int id;

    public ToyDaoTask(QueuedBarcodeDaoToy_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object j(Object obj) {
        // 0 returns synced, 1 new and any other id all barcodes. This is the same order as the
        // comic query task.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoToy_Impl.runQuerySyncedBarcodes(this.dao, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoToy_Impl.runQueryNewBarcodes(this.dao, (w0.a_2) obj);
            default:
                return QueuedBarcodeDaoToy_Impl.runQueryAllBarcodes(this.dao, (w0.a_2) obj);
        }
    }
}
