/*
 * Packs a receiver and one serializable argument into a one-argument Kotlin function, so that a
 * book batch write or a web socket notification can be handed off and run later. For ids 0 to 2
 * the receiver must be the book DAO implementation, the argument a book array and the invocation
 * argument a SQLiteConnection. Any other id reads the same two fields as strings and the
 * invocation argument as a coroutine Continuation.
 */
package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import com.renvinia.clzscanner.util.WebSocketNotificationWorker;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Runs a book batch operation or a web socket notification, chosen by id.
public final class BarcodeBatchTask implements Function1 {
    /**
     * Typed as Serializable so it can hold either a QueuedBarcodeBook array or a String.
     */
    public final Serializable argument;
    public final int id;
    public final Object target;

    public BarcodeBatchTask(Object target, Serializable argument, int i) {
        this.id = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        // A mismatch between the id and the stored field types shows up only here, as a
        // ClassCastException.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoBook_Impl.runInsertAll((QueuedBarcodeDaoBook_Impl) this.target, (QueuedBarcodeBook[]) this.argument, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoBook_Impl.runDeleteAll((QueuedBarcodeDaoBook_Impl) this.target, (QueuedBarcodeBook[]) this.argument, (SQLiteConnection) obj);
            case 2:
                return QueuedBarcodeDaoBook_Impl.runUpdateAll((QueuedBarcodeDaoBook_Impl) this.target, (QueuedBarcodeBook[]) this.argument, (SQLiteConnection) obj);
            default:
                return WebSocketNotificationWorker.runWebSocketNotification((String) this.target, (String) this.argument, (Continuation) obj);
        }
    }
}
