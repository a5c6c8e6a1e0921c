package com.renvinia.clzscanner;

import V.h_2;

import android.content.Context;

/**
 * Fetches the hardware store once per instance, and getDataStore always returns that same object.
 */
public final class SyncPrefsHardware extends SyncPrefs {
    private final h_2 dataStore;

    public SyncPrefsHardware(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsHardware(context);
    }

    @Override
    public h_2 getDataStore() {
        return dataStore;
    }
}
