/*
 * Wraps the app's preferences DataStore in typed reads and writes for the username, access token,
 * scan and connect-app choices, beep, vibrate and lookup switches, the last-run version code,
 * split percentages and a count of barcodes sent. Settings the UI follows are exposed as Flows,
 * while values needed once are read as suspend one-shot snapshots. Every read fills a missing key
 * with a fixed default, so callers never see null. Writes go through suspend setters that each
 * change a single key in one edit transaction.
 */
package com.renvinia.clzscanner

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.main.ScanMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Holds only the Context and keeps no cached values, so every read goes back to the DataStore.
 */
class Prefs(val context: Context) {

    /**
     * Each getter builds a new mapped Flow on access, and it emits again whenever any key in the
     * store changes, not only its own. A missing string reads as empty, a missing boolean switch
     * reads as true, and scan mode and connect app fall back to their enum's default id.
     */
    val username: Flow<String> get() = context.dataStore.data.map { it[CLZ_USERNAME] ?: "" }
    val accessToken: Flow<String> get() = context.dataStore.data.map { it[ACCESS_TOKEN] ?: "" }
    val scanMode: Flow<Int> get() = context.dataStore.data.map { it[SCAN_MODE] ?: ScanMode.getDefault().id }
    val currentConnectApp: Flow<Int> get() = context.dataStore.data.map { it[CURRENT_CONNECT_APP] ?: ConnectQueue.getDefault().id }
    val scanBeepEnabled: Flow<Boolean> get() = context.dataStore.data.map { it[SCAN_BEEP_ENABLED] ?: true }
    val scanVibrateEnabled: Flow<Boolean> get() = context.dataStore.data.map { it[SCAN_VIBRATE_ENABLED] ?: true }
    val barcodeLookupEnabled: Flow<Boolean> get() = context.dataStore.data.map { it[LOOKUP_ENABLED] ?: true }
    /**
     * These take the current snapshot with first() and return it, so later changes are not seen.
     * Missing keys read as 0, 0L or 0.0.
     */
    suspend fun getLastRunVersionCode(): Long = context.dataStore.data.map { it[LAST_RUN_VERSION_CODE] ?: 0L }.first()
    suspend fun getNumBarcodesSentToServer(): Int = context.dataStore.data.map { it[NUM_BARCODES_SENT_TO_SERVER] ?: 0 }.first()
    suspend fun getSplitPercentagePortrait(): Double = context.dataStore.data.map { it[SPLIT_PERCENTAGE_PORTRAIT] ?: 0.0 }.first()
    suspend fun getSplitPercentageLandscape(): Double = context.dataStore.data.map { it[SPLIT_PERCENTAGE_LANDSCAPE] ?: 0.0 }.first()

    /**
     * Each setter suspends until its edit transaction finishes and overwrites any earlier value
     * for that key.
     */
    suspend fun setUsername(username: String) { context.dataStore.edit { it[CLZ_USERNAME] = username } }
    suspend fun setAccessToken(accessToken: String) { context.dataStore.edit { it[ACCESS_TOKEN] = accessToken } }
    suspend fun setCurrentConnectApp(connectAppId: Int) { context.dataStore.edit { it[CURRENT_CONNECT_APP] = connectAppId } }
    suspend fun setScanBeepEnabled(scanBeepEnabled: Boolean) { context.dataStore.edit { it[SCAN_BEEP_ENABLED] = scanBeepEnabled } }
    suspend fun setScanVibrateEnabled(scanVibrateEnabled: Boolean) { context.dataStore.edit { it[SCAN_VIBRATE_ENABLED] = scanVibrateEnabled } }
    suspend fun setBarcodeLookupEnabled(barcodeLookupEnabled: Boolean) { context.dataStore.edit { it[LOOKUP_ENABLED] = barcodeLookupEnabled } }
    suspend fun setLastRunVersionCode(versionCode: Long) { context.dataStore.edit { it[LAST_RUN_VERSION_CODE] = versionCode } }
    suspend fun setSplitPercentagePortrait(percentage: Double) { context.dataStore.edit { it[SPLIT_PERCENTAGE_PORTRAIT] = percentage } }
    suspend fun setSplitPercentageLandscape(percentage: Double) { context.dataStore.edit { it[SPLIT_PERCENTAGE_LANDSCAPE] = percentage } }
    /**
     * The read and the write are separate steps. The count is taken from a snapshot first and then
     * written in its own edit, so an absent key gives 0 and stores 1.
     */
    suspend fun incrementNumBarcodesSentToServer() {
        val count = getNumBarcodesSentToServer()
        context.dataStore.edit { it[NUM_BARCODES_SENT_TO_SERVER] = count + 1 }
    }

    /**
     * The quoted strings are the names stored on disk, which may differ from the Kotlin names; for
     * example, LAST_RUN_VERSION_CODE is stored as "LAST_RUN_VERSION". Changing a string leaves the
     * old value unread, and the reads then return their defaults.
     */
    companion object {
        private val CLZ_USERNAME =      stringPreferencesKey("CLZ_USERNAME")
        private val ACCESS_TOKEN =      stringPreferencesKey("ACCESS_TOKEN")
        private val MANUAL_FOCUS_MODE = booleanPreferencesKey("MANUAL_FOCUS_MODE")
        private val FORCE_EXTENSION_SCAN = booleanPreferencesKey("EXTENSION_SCANNING_ENABLED")
        private val SCAN_MODE =         intPreferencesKey("SCAN_MODE")
        private val CURRENT_CONNECT_APP =  intPreferencesKey("CURRENT_CONNECT_APP")
        private val SCAN_BEEP_ENABLED =  booleanPreferencesKey("SCAN_BEEP_ENABLED")
        private val SCAN_VIBRATE_ENABLED =  booleanPreferencesKey("SCAN_VIBRATE_ENABLED")
        private val LOOKUP_ENABLED =    booleanPreferencesKey("LOOKUP_ENABLED")
        private val LAST_RUN_VERSION_CODE = longPreferencesKey("LAST_RUN_VERSION")
        private val SPLIT_PERCENTAGE_PORTRAIT = doublePreferencesKey("SPLIT_PERCENTAGE_PORTRAIT")
        private val SPLIT_PERCENTAGE_LANDSCAPE = doublePreferencesKey("SPLIT_PERCENTAGE_LANDSCAPE")
        private val NUM_BARCODES_SENT_TO_SERVER = intPreferencesKey("NUM_BARCODES_SENT_TO_SERVER")
    }
}
