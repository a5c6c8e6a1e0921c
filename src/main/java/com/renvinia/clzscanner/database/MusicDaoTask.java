package com.renvinia.clzscanner.database;

// Runs one of the music barcode queries, chosen by id.
public final class MusicDaoTask implements W3.l_2 {
    public final QueuedBarcodeDaoMusic_Impl dao;
    public final int id;

    public MusicDaoTask(QueuedBarcodeDaoMusic_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object j(Object obj) {
        // 0 returns all, 1 new and any other id synced barcodes. Music is the only query task
        // where 0 means all.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoMusic_Impl.runQueryAllBarcodes(this.dao, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoMusic_Impl.runQueryNewBarcodes(this.dao, (w0.a_2) obj);
            default:
                return QueuedBarcodeDaoMusic_Impl.runQuerySyncedBarcodes(this.dao, (w0.a_2) obj);
        }
    }
}
