/*
 * Carries a SyncState alongside the fields copied from an existing CLZResponse. The extra value is
 * not null-checked and is returned unchanged by its getter.
 */
package com.renvinia.clzscanner.sync;

import kotlin.jvm.internal.Intrinsics;

import com.renvinia.clzscanner.util.CLZResponse;

public final class CLZResponseSyncState extends CLZResponse {
    private final SyncState syncState;

    public CLZResponseSyncState(CLZResponse clzResponse, SyncState syncState) {
        super(clzResponse);
        Intrinsics.checkNotNullParameter(clzResponse, "clzResponse");
        this.syncState = syncState;
    }

    public final SyncState getSyncState() {
        return this.syncState;
    }
}
