package com.renvinia.clzscanner.database;

// Runs a toy batch operation, chosen by id.
public final class ToyArrayTask implements W3.l_2 {
    public final QueuedBarcodeDaoToy_Impl dao;
    public final QueuedBarcodeToy[] toys;
    public final int id;

    public ToyArrayTask(QueuedBarcodeDaoToy_Impl dao, QueuedBarcodeToy[] toys, int i) {
        this.id = i;
        this.dao = dao;
        this.toys = toys;
    }

    @Override
    public final Object j(Object obj) {
        w0.a_2 transaction = (w0.a_2) obj;
        // 0 updates, 1 inserts and any other id deletes the toys. Toy is the only batch task where
        // 0 updates and an unknown id deletes.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoToy_Impl.runUpdateAll(this.dao, this.toys, transaction);
            case 1:
                return QueuedBarcodeDaoToy_Impl.runInsertAll(this.dao, this.toys, transaction);
            default:
                return QueuedBarcodeDaoToy_Impl.runDeleteAll(this.dao, this.toys, transaction);
        }
    }
}
