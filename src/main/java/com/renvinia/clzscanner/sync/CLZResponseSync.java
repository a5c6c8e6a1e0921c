/*
 * Extends a copied CLZResponse with six int counts, three "down" and three "up" for inserts,
 * updates and deletes, each stored once and returned by its own getter.
 */
package com.renvinia.clzscanner.sync;

import kotlin.jvm.internal.Intrinsics;

import com.renvinia.clzscanner.util.CLZResponse;

public final class CLZResponseSync extends CLZResponse {
    private final int numDownDeletes;
    private final int numDownInserts;
    private final int numDownUpdates;
    private final int numUpDeletes;
    private final int numUpInserts;
    private final int numUpUpdates;

    /**
     * Parameter order is down inserts, updates, deletes, then up inserts, updates, deletes, which
     * is not the order the fields are declared in. Callers passing positional ints must follow
     * this order, since a swap still compiles.
     */
    public CLZResponseSync(CLZResponse clzResponse, int numDownInserts, int numDownUpdates, int numDownDeletes, int numUpInserts, int numUpUpdates, int numUpDeletes) {
        super(clzResponse);
        Intrinsics.checkNotNullParameter(clzResponse, "clzResponse");
        this.numDownInserts = numDownInserts;
        this.numDownUpdates = numDownUpdates;
        this.numDownDeletes = numDownDeletes;
        this.numUpInserts = numUpInserts;
        this.numUpUpdates = numUpUpdates;
        this.numUpDeletes = numUpDeletes;
    }

    public final int getNumDownDeletes() {
        return this.numDownDeletes;
    }

    public final int getNumDownInserts() {
        return this.numDownInserts;
    }

    public final int getNumDownUpdates() {
        return this.numDownUpdates;
    }

    public final int getNumUpDeletes() {
        return this.numUpDeletes;
    }

    public final int getNumUpInserts() {
        return this.numUpInserts;
    }

    public final int getNumUpUpdates() {
        return this.numUpUpdates;
    }
}
