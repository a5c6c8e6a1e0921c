package com.renvinia.clzscanner.database;

// Runs one of the book barcode queries, chosen by id.
public final class BookDaoTask implements W3.l_2 {
    public final QueuedBarcodeDaoBook_Impl dao;
    public final int id;

    public BookDaoTask(QueuedBarcodeDaoBook_Impl dao, int i) {
        this.id = i;
        this.dao = dao;
    }

    @Override
    public final Object j(Object obj) {
        // 0 returns synced, 1 all and any other id new barcodes. The order differs between media
        // query tasks, so check ids per class.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoBook_Impl.runQuerySyncedBarcodes(this.dao, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoBook_Impl.runQueryAllBarcodes(this.dao, (w0.a_2) obj);
            default:
                return QueuedBarcodeDaoBook_Impl.runQueryNewBarcodes(this.dao, (w0.a_2) obj);
        }
    }
}
