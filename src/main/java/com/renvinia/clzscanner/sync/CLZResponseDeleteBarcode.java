/*
 * Carries a DeleteBarcode alongside the fields copied from an existing CLZResponse. The extra
 * value is stored without a null check and returned as is by its getter.
 */
package com.renvinia.clzscanner.sync;

import kotlin.jvm.internal.Intrinsics;

import com.renvinia.clzscanner.util.CLZResponse;

final class CLZResponseDeleteBarcode extends CLZResponse {
    private final DeleteBarcode deleteBarcode;

    public CLZResponseDeleteBarcode(CLZResponse clzResponse, DeleteBarcode deleteBarcode) {
        super(clzResponse);
        Intrinsics.checkNotNullParameter(clzResponse, "clzResponse");
        this.deleteBarcode = deleteBarcode;
    }

    public final DeleteBarcode getDeleteBarcode() {
        return this.deleteBarcode;
    }
}
