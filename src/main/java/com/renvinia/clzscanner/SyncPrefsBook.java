/*
 * Binds SyncPrefs to the book data store, fetched once from PreferencesKt in the constructor and
 * returned by every getDataStore call.
 */
package com.renvinia.clzscanner;

import androidx.datastore.core.DataStore;

import android.content.Context;

public final class SyncPrefsBook extends SyncPrefs {
    private final DataStore dataStore;

    public SyncPrefsBook(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsBook(context);
    }

    @Override
    public DataStore getDataStore() {
        return dataStore;
    }
}
