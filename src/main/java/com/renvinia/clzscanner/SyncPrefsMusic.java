/*
 * Binds SyncPrefs to the music data store; the constructor fetches it once from PreferencesKt, and
 * each getDataStore call returns that instance.
 */
package com.renvinia.clzscanner;

import androidx.datastore.core.DataStore;

import android.content.Context;

public final class SyncPrefsMusic extends SyncPrefs {
    private final DataStore dataStore;

    public SyncPrefsMusic(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsMusic(context);
    }

    @Override
    public DataStore getDataStore() {
        return dataStore;
    }
}
