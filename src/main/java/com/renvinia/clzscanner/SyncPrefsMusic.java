package com.renvinia.clzscanner;

import V.h_2;

import android.content.Context;

/**
 * Fetches the music store once per instance, and getDataStore always returns that same object.
 */
public final class SyncPrefsMusic extends SyncPrefs {
    private final h_2 dataStore;

    public SyncPrefsMusic(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsMusic(context);
    }

    @Override
    public h_2 getDataStore() {
        return dataStore;
    }
}
