/*
 * Binds SyncPrefs to the comic data store; the constructor fetches it once from PreferencesKt, and
 * each getDataStore call returns that instance.
 */
package com.renvinia.clzscanner;

import androidx.datastore.core.DataStore;

import android.content.Context;

public final class SyncPrefsComic extends SyncPrefs {
    private final DataStore dataStore;

    public SyncPrefsComic(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsComic(context);
    }

    @Override
    public DataStore getDataStore() {
        return dataStore;
    }
}
