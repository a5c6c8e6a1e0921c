/*
 * Drives the BarcodeController subclasses directly, each built over a list fragment attached to a
 * plain FragmentActivity, with no MainActivity involved. Tests call insert, lookup, sync and
 * remove on a controller, then check its DAO, its SyncPrefs, thumbnail files and StubServer. Every
 * suspend call goes through io, which runs it on the application's IO scope and turns the main
 * looper until it completes, so work the controllers post to the main thread also runs. setUp
 * starts StubServer and clears app data, and a test signs in by storing a token.
 */
package com.renvinia.clzscanner.main

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.account.ConnectClient
import com.renvinia.clzscanner.account.ServerResponse
import com.renvinia.clzscanner.database.LookupStatus
import com.renvinia.clzscanner.database.QueuedBarcodeBook
import com.renvinia.clzscanner.database.QueuedBarcodeComic
import com.renvinia.clzscanner.sync.CLZResponseSync
import com.renvinia.clzscanner.sync.SyncService
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.Date

/**
 * The queue jobs through the controllers as MainActivity builds them: each controller gets its
 * list fragment (added to an activity), its own DAO, SyncPrefs and SyncService from the
 * application's AppContainer, and runs on the application's IO scope. The replacement server
 * stands in for lookup and sync.
 */
@RunWith(RobolectricTestRunner::class)
class QueueJobsTest {

    private val container get() = (RuntimeEnvironment.getApplication() as CLZScannerApplication).appContainer
    /**
     * Built on first use, inside a test after setUp, so it gets that test's application.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    /**
     * Ignores the only callback, because these tests check results through the DAO and StubServer
     * instead.
     */
    private val listener = object : BarcodeController.Listener {
        override fun barcodeControllerDidEmptyAfterSync(barcodeController: BarcodeController) {}
    }

    /**
     * Adds the fragment with no container view and commits it at once, so it is attached before
     * the controller uses it.
     */
    private fun <F : ListFragment<*, *>> attach(fragment: F): F =
        fragment.also { activity.supportFragmentManager.beginTransaction().add(0, it, "list").commitNow() }

    /** Runs block on the application's IO scope, as MainActivity does, while the main looper turns. */
    private fun <T> io(block: suspend () -> T): T {
        // Started on the scope MainActivity uses, so the controller's calls run on the same
        // dispatcher as in the app.
        val result = container.applicationIoScope.async { block() }
        // Each pass idles the main looper, so a block that waits on main-thread work can finish;
        // without it, such a block would never complete.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        // A final idle runs anything posted just as the block ended.
        shadowOf(Looper.getMainLooper()).idle()
        // The deferred has already completed, so await returns its value at once or rethrows its
        // exception.
        return runBlocking { result.await() }
    }

    /**
     * Only the token is stored, and lookups and syncs authenticate with it.
     */
    private fun signIn(username: String) = io { container.prefs.setAccessToken(StubServer.newToken(username)) }

    @Before
    fun setUp() {
        System.setProperty("clz.server", StubServer.start())
        // DataStores outlive one test's application, so each test starts from the app's own reset.
        container.clearData()
    }

    @Test
    fun insertFindsDuplicateRemovesAndClears() {
        val controller = BarcodeControllerGame(container, activity, attach(ListFragmentGame()), listener)
        // insertBarcode returns the stored row or null; this test needs it, and its id is used
        // below.
        val synced = io { controller.insertBarcode("5012345678900") }!!
        io { controller.insertBarcode("5012345678917") }
        assertEquals("5012345678900", io { container.database.queuedBarcodeDaoGame().loadSingle(synced.id) }.barcodeString)
        assertTrue(io { controller.doesBarcodeExistInQueue("5012345678900") })
        assertFalse(io { controller.doesBarcodeExistInQueue("5012345678924") })

        // syncId 17 marks the row as known to the server, so removing it must record 17 among the
        // deleted ids for the next sync.
        synced.syncId = 17
        io { controller.saveUpdatesToBarcode(synced) }
        // A thumbnail file is written so that removeBarcodes can be seen deleting it.
        val thumb = FilePathUtil.getThumbFileForBarcode(activity, synced).apply { writeText("png") }
        io { controller.removeBarcodes(listOf(synced)) }
        assertFalse(thumb.exists())
        assertFalse(io { controller.doesBarcodeExistInQueue("5012345678900") })
        assertEquals(listOf(17), io { container.syncPrefsGame.getDeletedIds() })

        // reloadBarcodes returns every row left, and removing them empties the table.
        io { controller.removeBarcodes(controller.reloadBarcodes()) }
        assertTrue(io { container.database.queuedBarcodeDaoGame().getAll() }.isEmpty())
    }

    @Test
    fun lookupStoresTitleDetailsAndThumbnail() {
        signIn("alice")
        val controller = BarcodeControllerBook(container, activity, attach(ListFragmentBook()), listener)
        val barcode = io { controller.insertBarcode("9780141439518") }!!
        // addBarcodeLookup only queues the row; triggerLookup runs the queued lookups.
        controller.addBarcodeLookup(barcode)
        io { controller.triggerLookup() }

        val stored = io { controller.getBarcodeForId(barcode.id) } as QueuedBarcodeBook
        assertEquals(LookupStatus.SINGLE_RESULT, stored.lookupStatus)
        assertEquals(listOf("Pride and Prejudice", "Jane Austen", 2003), listOf(stored.title, stored.author, stored.releaseYear))
        // A lookup also saves a non-empty thumbnail file for the row.
        assertTrue(FilePathUtil.getThumbFileForBarcode(activity, stored).length() > 0)
    }

    @Test
    fun syncPullsAndPushesBothWays() {
        val controller = BarcodeControllerComic(container, activity, attach(ListFragmentComic()), listener)
        // A real login against StubServer supplies the token used by the sync.
        val login = io { ConnectClient.getAccessToken(activity, "alice", "alice-pass") }
        io { container.prefs.setAccessToken(login.accessToken) }
        val local = io { controller.insertBarcode("977123456700300111") }!!
        // Before the sync, one barcode exists only locally and one only on the server, and one
        // sync must copy each across.
        val serverId = StubServer.addBarcode("alice", "comics", "977123456701000211")
        io { controller.doSync() }

        // The server lists its own barcode first, then the one pushed to it.
        assertEquals(listOf("977123456701000211", "977123456700300111"), StubServer.barcodes("alice", "comics"))
        val pulled = io { container.database.queuedBarcodeDaoComic().getBySyncId(serverId) }
        val sent = io { controller.getBarcodeForId(local.id) }!!
        // A pushed row gets a positive syncId from the server.
        assertTrue(sent.syncId > 0)

        // Each side deletes the other's barcode, and the next sync must carry both deletions,
        // leaving both sides empty.
        io { controller.removeBarcodes(listOf(pulled)) }
        StubServer.deleteBarcode("alice", "comics", sent.syncId)
        io { controller.doSync() }
        assertEquals(emptyList<String>(), StubServer.barcodes("alice", "comics"))
        assertTrue(io { container.database.queuedBarcodeDaoComic().getAll() }.isEmpty())
    }

    @Test
    fun lookupStatusFollowsServerAnswer() {
        signIn("bob")
        val controller = BarcodeControllerComic(container, activity, attach(ListFragmentComic()), listener)
        val expected = mapOf(
            "977123456700300111" to LookupStatus.SINGLE_RESULT,
            "977123456701000211" to LookupStatus.MULTIPLE_RESULTS,
            "9780000000026" to LookupStatus.NO_RESULTS,
            "9780141439519" to LookupStatus.INVALID_BARCODE,
        )
        // Each barcode is inserted, queued for lookup and mapped to its row id, so all of them are
        // looked up by one triggerLookup.
        val ids = expected.keys.associateWith { io { controller.insertBarcode(it) }!!.also(controller::addBarcodeLookup).id }
        io { controller.triggerLookup() }

        for ((barcode, status) in expected) {
            // The barcode is the assertion message, so a failure names the entry that went wrong.
            assertEquals(barcode, status, io { controller.getBarcodeForId(ids.getValue(barcode)) }!!.lookupStatus)
        }
        val single = io { controller.getBarcodeForId(ids.getValue("977123456700300111")) } as QueuedBarcodeComic
        assertEquals("Stub Adventures #1", single.getFullSeriesIssueNumberString())
    }

    @Test
    fun invalidTokenReachesSyncListenerAndSuspendsLookups() {
        // StubServer does not accept this token, so both the lookup and the sync get an
        // invalid-token answer.
        io { container.prefs.setAccessToken("not-a-token") }
        val controller = BarcodeControllerMovie(container, activity, attach(ListFragmentMovie()), listener)
        var end: CLZResponseSync? = null
        // Keeps the result passed to syncServiceDidEnd; the other callbacks do nothing.
        controller.setSyncListener(object : SyncService.Listener {
            override fun syncServiceDidStart(syncService: SyncService) {}
            override fun syncServiceDidEnd(syncService: SyncService, result: CLZResponseSync) { end = result }
            override fun syncServiceDidAddBarcodeWithId(syncService: SyncService, queuedBarcodeId: Long) {}
            override fun syncServiceDidUpdateBarcodeWithId(syncService: SyncService, queuedBarcodeId: Long) {}
            override fun syncServiceDidDeleteBarcodeWithId(syncService: SyncService, queuedBarcodeId: Long) {}
        })
        val barcode = io { controller.insertBarcode("5012345678948") }!!
        controller.addBarcodeLookup(barcode)
        io { controller.triggerLookup(); controller.doSync() }

        // An invalid token holds back further lookups and leaves the row with NO_LOOKUP.
        assertTrue(controller.suspendLookupsDueToError)
        assertEquals(LookupStatus.NO_LOOKUP, io { controller.getBarcodeForId(barcode.id) }!!.lookupStatus)
        // The sync ends with a fatal error carrying INVALID_ACCESS_TOKEN.
        assertTrue(end!!.fatalError)
        assertEquals(ServerResponse.INVALID_ACCESS_TOKEN, end!!.response)
    }

    @Test
    fun higherClearCountWipesSyncedRows() {
        signIn("bob")
        val controller = BarcodeControllerHardware(container, activity, attach(ListFragmentHardware()), listener)
        // The first sync pulls this row, so it becomes a synced row.
        StubServer.addBarcode("bob", "hardware", "5012345678924")
        io { controller.doSync() }
        // This row is local only and has not been synced when the server queue is cleared.
        io { controller.insertBarcode("5012345678931") }
        StubServer.clearQueue("bob", "hardware")
        io { controller.doSync() }

        // The second sync wipes the synced row, keeps the unsynced one and pushes it, and stores
        // the server's clear count of 1.
        assertEquals(listOf("5012345678931"), io { container.database.queuedBarcodeDaoHardware().getAll() }.map { it.barcodeString })
        assertEquals(listOf("5012345678931"), StubServer.barcodes("bob", "hardware"))
        assertEquals(1, io { container.syncPrefsHardware.getClearCount() })
    }

    @Test
    fun pullLongerThanOneChunkFetchesEveryChunk() {
        signIn("bob")
        val controller = BarcodeControllerToy(container, activity, attach(ListFragmentToy()), listener)
        // Five barcodes built from the digits 1 to 5, so the sorted list below matches insertion
        // order.
        val barcodes = (1..5).map { "9612345$it" }
        barcodes.forEach { StubServer.addBarcode("bob", "toys", it) }
        // With two rows per chunk, five rows take three pulls (2 + 2 + 1).
        StubServer.chunkSize = 2
        try {
            io { controller.doSync() }
        } finally {
            StubServer.chunkSize = 50
        }

        assertEquals(barcodes, io { container.database.queuedBarcodeDaoToy().getAll() }.map { it.barcodeString }.sorted())
        // The stored update count matches the five rows pulled.
        assertEquals(5, io { container.syncPrefsToy.getLastUpdateCount() })
    }

    @Test
    fun lastSyncBeforeTheFullSyncCutoffFetchesEverythingAgain() {
        signIn("bob")
        val controller = BarcodeControllerMusic(container, activity, attach(ListFragmentMusic()), listener)
        // The server queue is emptied, and a first sync records its state.
        StubServer.clearQueue("bob", "music")
        io { controller.doSync() }
        StubServer.addBarcode("bob", "music", "5012345678986")
        // Level with the server's update count, but last synced before its full-sync cutoff.
        io { container.syncPrefsMusic.setLastUpdateCount(1); container.syncPrefsMusic.setLastSyncTime(Date(0)) }
        io { controller.doSync() }

        // The counts are level, so only the old sync time can make this sync fetch the new row;
        // getting that row shows everything was fetched again.
        assertEquals(listOf("5012345678986"), io { container.database.queuedBarcodeDaoMusic().getAll() }.map { it.barcodeString })
    }

    @Test
    fun overlappingSyncsSendANewBarcodeOnce() {
        signIn("bob")
        val controller = BarcodeControllerMovie(container, activity, attach(ListFragmentMovie()), listener)
        io { controller.insertBarcode("5012345678993") }
        // Two syncs run at the same time in one coroutineScope, and both finish before the check.
        io { coroutineScope { listOf(async { controller.doSync() }, async { controller.doSync() }).awaitAll() } }

        // The new barcode must reach the server exactly once.
        assertEquals(1, StubServer.barcodes("bob", "movies").count { it == "5012345678993" })
    }
}
