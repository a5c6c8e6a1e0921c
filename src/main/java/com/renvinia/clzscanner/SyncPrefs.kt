/*
 * Keeps sync bookkeeping in a Preferences DataStore that a subclass supplies: the last sync time,
 * an update count, a clear count and a list of deleted integer ids. Each getter takes one snapshot
 * of the store with first() and falls back to 0, null or an empty list when the key is absent.
 * Each setter writes its value in its own edit transaction. Deleted ids are stored as one
 * newline-joined string and parsed back into integers on every read.
 */
package com.renvinia.clzscanner

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.Date

abstract class SyncPrefs {

    /**
     * Subclasses provide the store; every key in the companion is read from and written to it.
     */
    abstract val dataStore: DataStore<Preferences>

    // =====================================================================================================================
    // LAST_SYNC_TIME
    suspend fun getLastSyncTime():Date? {
        // A missing key reads as 0, and together with the check below, any stored value of 0 or
        // less comes back as null rather than a Date.
        val date = dataStore.data.map { preferences ->
            preferences[LAST_SYNC_TIME] ?: 0
        }.first()

        if (date > 0) {
            return Date(date)
        }

        return null
    }

    suspend fun setLastSyncTime(date: Date?) {
        // A null date is stored as 0, which getLastSyncTime then reports as null.
        dataStore.edit { preferences ->
            preferences[LAST_SYNC_TIME] = date?.time ?: 0
        }
    }

    // =====================================================================================================================
    // LAST_UPDATE_COUNT
    suspend fun getLastUpdateCount():Int {
        return dataStore.data.map { preferences ->
            preferences[LAST_UPDATE_COUNT] ?: 0
        }.first()
    }

    suspend fun setLastUpdateCount(updateCount: Int) {
        dataStore.edit { preferences ->
            preferences[LAST_UPDATE_COUNT] = updateCount
        }
    }

    // =====================================================================================================================
    // CLEAR_COUNT
    suspend fun getClearCount(): Int {
        return dataStore.data.map { preferences ->
            preferences[CLEAR_COUNT] ?: 0
        }.first()
    }

    suspend fun setClearCount(clearCount: Int) {
        dataStore.edit { preferences ->
            preferences[CLEAR_COUNT] = clearCount
        }
    }

    // =====================================================================================================================
    // DELETED_IDS
    suspend fun getDeletedIds(): List<Int> {
        val str = dataStore.data.map { preferences ->
            preferences[DELETED_IDS] ?: ""
        }.first()
        return stringToIntArray(str)
    }

    suspend fun setDeletedIds(deletedIds: List<Int>) {
        dataStore.edit { preferences ->
            preferences[DELETED_IDS] = intArrayToString(deletedIds)
        }
    }

    suspend fun addDeletedId(id: Int) {
        // Reads the current list and then writes it back in a second, separate edit; the id is
        // appended even if it is already present.
        val deletedIds = getDeletedIds().toMutableList()
        deletedIds.add(id)
        setDeletedIds(deletedIds)
    }

    // =====================================================================================================================
    // ALL
    suspend fun clearSettings() {
        dataStore.edit {
            // Removes every key, so each getter afterwards returns its fallback of 0, null or an
            // empty list.
            it.clear()
        }
    }

    companion object {
        internal val LAST_SYNC_TIME = longPreferencesKey("LAST_SYNC_TIME")
        internal val LAST_UPDATE_COUNT= intPreferencesKey("LAST_UPDATE_COUNT")
        internal val DELETED_IDS = stringPreferencesKey("DELETED_IDS")

        internal val CLEAR_COUNT = intPreferencesKey("CLEAR_COUNT")

        /**
         * For example, [3, 7] becomes "3\n7", and an empty list becomes "".
         */
        private fun intArrayToString(arr: List<Int>, delim: String = "\n"): String {
            return arr.joinToString(delim)
        }

        private fun stringToIntArray(str: String, delim: String = "\n"): List<Int> {
            val strings = str.split(delim)
            val ints = ArrayList<Int>()
            // Splitting "" yields [""], whose single entry would fail toInt; this guard returns an
            // empty list instead.
            if (str.isNotEmpty()) {
                for (s in strings) {
                    try {
                        ints.add(s.toInt())
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            return ints
        }

    }

}
