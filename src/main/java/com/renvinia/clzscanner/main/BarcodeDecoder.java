package com.renvinia.clzscanner.main;

import m1.c5;

public enum BarcodeDecoder {
    MLKIT,
    OCR,
    ZXING;

    /**
     * Built once at class load from values(); every caller of getEntries() gets this same
     * instance.
     */
    private static final P3.a_2 $ENTRIES = c5.a(values());

    public static P3.a_2 getEntries() {
        return $ENTRIES;
    }

}
