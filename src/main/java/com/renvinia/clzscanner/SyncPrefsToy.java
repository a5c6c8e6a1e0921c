package com.renvinia.clzscanner;

import V.h_2;

import android.content.Context;

/**
 * Fetches the toy store once per instance, and getDataStore always returns that same object.
 */
public final class SyncPrefsToy extends SyncPrefs {
    private final h_2 dataStore;

    public SyncPrefsToy(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsToy(context);
    }

    @Override
    public h_2 getDataStore() {
        return dataStore;
    }
}
