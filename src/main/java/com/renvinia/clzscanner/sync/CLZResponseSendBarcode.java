/*
 * Carries a SendBarcode alongside the fields copied from an existing CLZResponse. The extra value
 * is stored without a null check and returned as is by its getter.
 */
package com.renvinia.clzscanner.sync;

import kotlin.jvm.internal.Intrinsics;

import com.renvinia.clzscanner.util.CLZResponse;

final class CLZResponseSendBarcode extends CLZResponse {
    private final SendBarcode sendBarcode;

    public CLZResponseSendBarcode(CLZResponse clzResponse, SendBarcode sendBarcode) {
        super(clzResponse);
        Intrinsics.checkNotNullParameter(clzResponse, "clzResponse");
        this.sendBarcode = sendBarcode;
    }

    public final SendBarcode getSendBarcode() {
        return this.sendBarcode;
    }
}
