/*
 * Builds the app-wide objects once from the Application: general preferences, one sync-preference
 * store per collection kind, the Room database and a background coroutine scope. clearData wipes
 * all of them together.
 */
package com.renvinia.clzscanner

import android.app.Application
import androidx.room.Room
import com.renvinia.clzscanner.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class AppContainer(application: Application) {

    val prefs = Prefs(application)
    val syncPrefsBook = SyncPrefsBook(application)
    val syncPrefsComic = SyncPrefsComic(application)
    val syncPrefsGame = SyncPrefsGame(application)
    val syncPrefsHardware = SyncPrefsHardware(application)
    val syncPrefsToy = SyncPrefsToy(application)
    val syncPrefsMovie = SyncPrefsMovie(application)
    val syncPrefsMusic = SyncPrefsMusic(application)
    /**
     * The stores are kept in one list so that clearData can reset each of them in a single loop.
     */
    val allSyncPrefs: List<SyncPrefs> = listOf(syncPrefsBook, syncPrefsComic, syncPrefsGame, syncPrefsHardware, syncPrefsToy, syncPrefsMovie, syncPrefsMusic)

    val database: AppDatabase = Room.databaseBuilder(application, AppDatabase::class.java, "clz-scanner-db")
        .build()

    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope.
     */
    val applicationIoScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Blocks the calling thread until the tables, every sync store and the saved login values are
     * cleared.
     */
    fun clearData() {
        runBlocking(Dispatchers.IO) {
            database.clearAllTables()

            for (syncPrefs in allSyncPrefs) {
                syncPrefs.clearSettings()
            }

            prefs.setAccessToken("")
            prefs.setUsername("")
        }
    }
}
