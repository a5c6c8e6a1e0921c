package com.renvinia.clzscanner.database;

// Runs one of the comic barcode queries, chosen by id.
public final class ComicDaoTask implements W3.l_2 {
    public final QueuedBarcodeDaoComic_Impl dao;
    public final int id;

    public ComicDaoTask(QueuedBarcodeDaoComic_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object j(Object obj) {
        // 0 returns synced, 1 new and any other id all barcodes. The order differs from the book
        // query task, so keep ids per class.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoComic_Impl.runQuerySyncedBarcodes(this.dao, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoComic_Impl.runQueryNewBarcodes(this.dao, (w0.a_2) obj);
            default:
                return QueuedBarcodeDaoComic_Impl.runQueryAllBarcodes(this.dao, (w0.a_2) obj);
        }
    }
}
