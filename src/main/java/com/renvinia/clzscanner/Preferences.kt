/*
 * Each extension property delegates to preferencesDataStore, so its DataStore is created lazily on
 * first use and then reused for the rest of the process.
 */
package com.renvinia.clzscanner

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's DataStore files: one for the settings that Prefs wraps and one per queue for SyncPrefs.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
/**
 * Each name is its own file, and DataStore allows only one active instance per file, so these
 * names must stay distinct; renaming one opens a new empty file and leaves the old data unread.
 */
val Context.dataStoreSyncPrefsBook: DataStore<Preferences> by preferencesDataStore(name = "sync_prefs_book")
val Context.dataStoreSyncPrefsComic: DataStore<Preferences> by preferencesDataStore(name = "sync_prefs_comic")
val Context.dataStoreSyncPrefsGame: DataStore<Preferences> by preferencesDataStore(name = "sync_prefs_game")
val Context.dataStoreSyncPrefsHardware: DataStore<Preferences> by preferencesDataStore(name = "sync_prefs_hardware")
val Context.dataStoreSyncPrefsMovie: DataStore<Preferences> by preferencesDataStore(name = "sync_prefs_movie")
val Context.dataStoreSyncPrefsMusic: DataStore<Preferences> by preferencesDataStore(name = "sync_prefs_music")
val Context.dataStoreSyncPrefsToy: DataStore<Preferences> by preferencesDataStore(name = "sync_prefs_toy")
