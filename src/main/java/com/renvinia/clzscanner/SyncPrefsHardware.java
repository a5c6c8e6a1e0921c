/*
 * Binds SyncPrefs to the hardware data store; the constructor fetches it once from PreferencesKt,
 * and each getDataStore call returns that instance.
 */
package com.renvinia.clzscanner;

import androidx.datastore.core.DataStore;

import android.content.Context;

public final class SyncPrefsHardware extends SyncPrefs {
    private final DataStore dataStore;

    public SyncPrefsHardware(Context context) {
        dataStore = PreferencesKt.getDataStoreSyncPrefsHardware(context);
    }

    @Override
    public DataStore getDataStore() {
        return dataStore;
    }
}
