package com.renvinia.clzscanner;

import V.h_2;

import android.content.Context;

/**
 * Fetches the game store once per instance, and getDataStore always returns that same object.
 */
public final class SyncPrefsGame extends SyncPrefs {
    private final h_2 dataStore;

    public SyncPrefsGame(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsGame(context);
    }

    @Override
    public h_2 getDataStore() {
        return dataStore;
    }
}
