package com.renvinia.clzscanner;

import V.h_2;

import android.content.Context;

/**
 * Fetches the book store once per instance, and getDataStore always returns that same object.
 */
public final class SyncPrefsBook extends SyncPrefs {
    private final h_2 dataStore;

    public SyncPrefsBook(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsBook(context);
    }

    @Override
    public h_2 getDataStore() {
        return dataStore;
    }
}
