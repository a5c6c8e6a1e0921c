package com.renvinia.clzscanner;

import V.h_2;

import android.content.Context;

/**
 * Fetches the comic store once per instance, and getDataStore always returns that same object.
 */
public final class SyncPrefsComic extends SyncPrefs {
    private final h_2 dataStore;

    public SyncPrefsComic(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsComic(context);
    }

    @Override
    public h_2 getDataStore() {
        return dataStore;
    }
}
