/*
 * Binds SyncPrefs to the toy data store, fetched once from PreferencesKt in the constructor and
 * returned by every getDataStore call.
 */
package com.renvinia.clzscanner;

import androidx.datastore.core.DataStore;

import android.content.Context;

public final class SyncPrefsToy extends SyncPrefs {
    private final DataStore dataStore;

    public SyncPrefsToy(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsToy(context);
    }

    @Override
    public DataStore getDataStore() {
        return dataStore;
    }
}
