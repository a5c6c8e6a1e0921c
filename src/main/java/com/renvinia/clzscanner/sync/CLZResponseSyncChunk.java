/*
 * Carries a SyncChunk alongside the fields copied from an existing CLZResponse. The extra value is
 * not null-checked and is returned unchanged by its getter.
 */
package com.renvinia.clzscanner.sync;

import kotlin.jvm.internal.Intrinsics;

import com.renvinia.clzscanner.util.CLZResponse;

final class CLZResponseSyncChunk extends CLZResponse {
    private final SyncChunk syncChunk;

    public CLZResponseSyncChunk(CLZResponse clzResponse, SyncChunk syncChunk) {
        super(clzResponse);
        Intrinsics.checkNotNullParameter(clzResponse, "clzResponse");
        this.syncChunk = syncChunk;
    }

    public final SyncChunk getSyncChunk() {
        return this.syncChunk;
    }
}
