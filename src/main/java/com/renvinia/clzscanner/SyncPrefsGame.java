/*
 * Binds SyncPrefs to the game data store, fetched once from PreferencesKt in the constructor and
 * returned by every getDataStore call.
 */
package com.renvinia.clzscanner;

import androidx.datastore.core.DataStore;

import android.content.Context;

public final class SyncPrefsGame extends SyncPrefs {
    private final DataStore dataStore;

    public SyncPrefsGame(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsGame(context);
    }

    @Override
    public DataStore getDataStore() {
        return dataStore;
    }
}
