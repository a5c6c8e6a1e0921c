/*
 * Binds SyncPrefs to the movie data store; the constructor fetches it once from PreferencesKt, and
 * each getDataStore call returns that instance.
 */
package com.renvinia.clzscanner;

import androidx.datastore.core.DataStore;

import android.content.Context;

public final class SyncPrefsMovie extends SyncPrefs {
    private final DataStore dataStore;

    public SyncPrefsMovie(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsMovie(context);
    }

    @Override
    public DataStore getDataStore() {
        return dataStore;
    }
}
