package com.renvinia.clzscanner.database;

import com.renvinia.clzscanner.util.WebSocketNotificationWorker;

import java.io.Serializable;

// Runs a book batch operation or a web socket notification, chosen by id.
public final class BarcodeBatchTask implements W3.l_2 {
    public final Serializable argument;
    public final int id;
    public final Object target;

    public BarcodeBatchTask(Object target, Serializable argument, int i) {
        this.id = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object j(Object obj) {
        // Ids 0, 1 and 2 insert, delete and update the book array. Any other id sends the
        // notification instead.
        switch (this.id) {
            case 0:
                // For ids 0 to 2, target must be the book DAO and argument a book array, or the
                // casts throw ClassCastException.
                return QueuedBarcodeDaoBook_Impl.runInsertAll((QueuedBarcodeDaoBook_Impl) this.target, (QueuedBarcodeBook[]) this.argument, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoBook_Impl.runDeleteAll((QueuedBarcodeDaoBook_Impl) this.target, (QueuedBarcodeBook[]) this.argument, (w0.a_2) obj);
            case 2:
                return QueuedBarcodeDaoBook_Impl.runUpdateAll((QueuedBarcodeDaoBook_Impl) this.target, (QueuedBarcodeBook[]) this.argument, (w0.a_2) obj);
            default:
                return WebSocketNotificationWorker.runWebSocketNotification((String) this.target, (String) this.argument, (i3.d_2) obj);
        }
    }
}
