package com.renvinia.clzscanner;

import V.h_2;

import android.content.Context;

/**
 * Fetches the movie store once per instance, and getDataStore always returns that same object.
 */
public final class SyncPrefsMovie extends SyncPrefs {
    private final h_2 dataStore;

    public SyncPrefsMovie(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsMovie(context);
    }

    @Override
    public h_2 getDataStore() {
        return dataStore;
    }
}
