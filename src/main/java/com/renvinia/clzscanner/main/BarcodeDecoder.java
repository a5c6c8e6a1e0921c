/*
 * Enumerates three decoder choices and exposes them through a Kotlin EnumEntries list built once
 * from values().
 */
package com.renvinia.clzscanner.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BarcodeDecoder {
    MLKIT,
    OCR,
    ZXING;

    private static final EnumEntries<BarcodeDecoder> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BarcodeDecoder> getEntries() {
        return $ENTRIES;
    }

}
