/*
 * Drives MainActivity under Robolectric against StubServer while Desktop objects hold their own
 * websocket sessions, record every text frame and send commands. The app's side is checked through
 * views, the barcode controller, the DAOs and the sync preferences; the other side is checked
 * through Desktop.received and its buddies count. Network and storage work runs on real threads,
 * so each wait polls a condition while turning the main looper. setUp points the app at the server
 * and clears the container first, and tearDown closes every connection.
 */
package com.renvinia.clzscanner

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.main.MainActivity
import com.renvinia.clzscanner.main.ScanFragment
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import io.ktor.websocket.send
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer

/**
 * The notifications websocket with a second client of the same account on the replacement's /ws,
 * as the desktop side would be.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    /**
     * These are getters, read on each use, since Robolectric gives each test a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CLZScannerApplication
    private val container get() = app.appContainer
    /**
     * Every Desktop made through desktop() is kept here so tearDown can close it.
     */
    private val desktops = mutableListOf<Desktop>()

    private class Desktop {
        // Frames are appended from the session's coroutine while the test thread reads, hence the
        // copy-on-write list.
        val received = CopyOnWriteArrayList<String>()
        private val client = HttpClient(CIO) { install(WebSockets) }
        // Opened eagerly in the constructor: the first https in the server URL becomes wss, then
        // /ws is appended with a fresh token as the accesstoken parameter.
        private val session = runBlocking {
            client.webSocketSession(StubServer.start().replaceFirst("https", "wss") + "/ws?accesstoken=" + StubServer.newToken("alice"))
        }
        // Collects until the incoming channel closes; non-text frames are dropped.
        init { session.launch { for (frame in session.incoming) if (frame is Frame.Text) received += frame.readText() } }
        // Built from all digit characters of the latest buddies message, so {"buddies":2} gives 2;
        // it stays 0 until such a message arrives.
        val buddies get() = received.lastOrNull { it.startsWith("{\"buddies\"") }?.filter { it.isDigit() }?.toInt() ?: 0
        fun send(text: String) = runBlocking { session.send(text) }
        // runCatching lets the client close even if the session has already failed or closed.
        fun close() = runBlocking { runCatching { session.close() }; client.close() }
    }

    private fun desktop() = Desktop().also { desktops += it }

    /**
     * Polls until done holds, failing with "timed out" after the given seconds (10 by default).
     * Idling the main looper each round runs posted main-thread work, and the 10 ms sleep gives
     * the network and IO threads time.
     */
    private fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets a second pass for anything under way, turning the main looper. */
    private fun settle() = repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Blocks the test thread on the IO dispatcher and returns the block's result, so DAO and
     * preference reads can serve as wait conditions.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The token and current connect app are stored before the activity is built, so it starts
     * signed in on that queue; the activity is returned only once its barcode controller exists.
     */
    private fun signedIn(queue: ConnectQueue): MainActivity {
        io { container.prefs.setAccessToken(StubServer.newToken("alice")); container.prefs.setCurrentConnectApp(queue.id) }
        return mainActivity().also { main -> waitFor { main.currentBarcodeController != null } }
    }

    private fun indicator(main: MainActivity) = main.findViewById<View>(R.id.connectionIndicatorImageView).visibility

    private fun scan(main: MainActivity, barcode: String) {
        // The cast throws if no fragment carries this tag; the listener is then called directly,
        // as if the camera had found the barcode.
        val scanFragment = main.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SCAN") as ScanFragment
        scanFragment.listener.didFindBarcode(scanFragment, barcode)
    }

    @Before
    fun setUp() {
        // The server address is set before clearing, so every connection the app makes in the test
        // goes to StubServer.
        System.setProperty("clz.server", StubServer.start())
        container.clearData()
    }

    @After
    fun tearDown() {
        // Both sides are closed so no socket or reconnect carries over into the next test.
        app.disconnectWebsocket()
        desktops.forEach { it.close() }
    }

    @Test
    fun connectedWhileInForegroundAndRetriedAfterADrop() {
        // ProcessLifecycleOwner follows the activities of the first application that starts it in a
        // Robolectric sandbox, so this is the one test that starts it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val desktop = desktop()
        io { container.prefs.setAccessToken(StubServer.newToken("alice")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Neither signedIn nor connectWebsocket is used here: with a token stored, the app
        // connects on its own once the activity is in the foreground.
        waitFor { desktop.buddies > 0 && indicator(main.get()) == View.VISIBLE }

        // Dropping the connection hides the indicator; the longer 15 s wait then covers the app's
        // own reconnect.
        app.disconnectWebsocket()
        waitFor { indicator(main.get()) == View.GONE }
        waitFor(15) { indicator(main.get()) == View.VISIBLE }

        // ProcessLifecycleOwner reports the stop only after a short delay, so the looper clock is
        // moved one second ahead before the desktop should see no buddies.
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { desktop.buddies == 0 }
    }

    @Test
    fun directModeSendsScannedBarcodesToTheOtherClient() {
        val main = signedIn(ConnectQueue.MUSIC)
        val desktop = desktop()
        // Connected explicitly, since this test does not start the foreground tracking.
        app.connectWebsocket()
        waitFor { desktop.buddies > 0 }
        val cancel = main.bottomView.binding.cancelDirectModeButton

        // Switching to direct mode for movie shows the cancel button and moves the controller to
        // MOVIE; the app then reports its queue to the other side.
        desktop.send("""{"command":"switchmode","mode":"direct","queue":"movie"}""")
        waitFor { cancel.visibility == View.VISIBLE && main.currentBarcodeController?.correspondingConnectQueue == ConnectQueue.MOVIE }
        waitFor { "{\"queue\":\"movie\"}" in desktop.received }
        scan(main, "5012345678948")
        waitFor { "{\"barcode\":\"5012345678948\"}" in desktop.received }
        // In direct mode the barcode goes over the socket and is not queued in the local movie
        // table.
        assertFalse(io { container.database.queuedBarcodeDaoMovie().doesBarcodeExist("5012345678948") })

        // Cancelling hides the button at once, with no wait; a second direct command shows it
        // again, and a queue-mode command hides it.
        cancel.performClick()
        assertEquals(View.GONE, cancel.visibility)
        desktop.send("""{"command":"switchmode","mode":"direct","queue":"movie"}""")
        waitFor { cancel.visibility == View.VISIBLE }
        desktop.send("""{"command":"switchmode","mode":"queue","queue":"movie"}""")
        waitFor { cancel.visibility == View.GONE }
    }

    @Test
    fun syncNoticeWithNewerUsnSyncsAndAnUploadIsAnnounced() {
        // With one barcode on the server before sign-in, the initial sync leaves a nonzero update
        // count.
        StubServer.addBarcode("alice", "music", "5012345678979")
        val main = signedIn(ConnectQueue.MUSIC)
        val desktop = desktop()
        app.connectWebsocket()
        // Waiting for the progress bar to hide as well lets the initial sync finish before the usn
        // is read.
        waitFor { desktop.buddies > 0 && io { container.syncPrefsMusic.getLastUpdateCount() } > 0 && main.bottomView.binding.progressBarSync.visibility == View.GONE }
        val usn = io { container.syncPrefsMusic.getLastUpdateCount() }

        StubServer.addBarcode("alice", "music", "5012345678962")
        // A notice one above the stored usn triggers a sync that fetches the new barcode; with a
        // stored usn of 1, the notice carries 2.
        desktop.send("""{"command":"sync","queue":"music","usn":${usn + 1},"clearcount":0}""")
        waitFor { io { container.database.queuedBarcodeDaoMusic().doesBarcodeExist("5012345678962") } }

        // Scanning uploads a barcode, and the app announces it with a usn two above the stored
        // one, 3 in that example; only the prefix is matched.
        scan(main, "5012345678955")
        waitFor { desktop.received.any { it.startsWith("{\"command\":\"sync\",\"queue\":\"music\",\"usn\":${usn + 2}") } }
    }

    @Test
    fun qrLoginClosesTheOtherSidesLoginDialog() {
        val main = mainActivity()
        // Without a token MainActivity starts LoginActivity; started intents are drained until
        // that one, and first throws if none matches.
        val login = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className?.endsWith("LoginActivity") == true }
        val desktop = desktop()
        // The token is stored before the result arrives; the result mimics a QR login for the
        // comic queue, after which the app must tell the other side to close its login dialog.
        io { container.prefs.setAccessToken(StubServer.newToken("alice")) }
        val result = Intent().putExtra("INTENT_RESULT_DID_LOGIN", true).putExtra("INTENT_LOGIN_WITH_QR_CODE", true).putExtra("INTENT_RESULT_LOGIN_QUEUE", "comic")
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, result)
        waitFor { "{\"command\":\"closelogin\"}" in desktop.received }
    }

    @Test
    fun staleCheckSyncsOnlyForANewerUsnOrClearcount() {
        StubServer.addBarcode("alice", "hardware", "5012345678924")
        val main = signedIn(ConnectQueue.HARDWARE)
        val desktop = desktop()
        app.connectWebsocket()
        waitFor { desktop.buddies > 0 && io { container.syncPrefsHardware.getLastUpdateCount() } > 0 && main.bottomView.binding.progressBarSync.visibility == View.GONE }
        val usn = io { container.syncPrefsHardware.getLastUpdateCount() }
        val dao = container.database.queuedBarcodeDaoHardware()

        StubServer.addBarcode("alice", "hardware", "5012345678931")
        // Same usn with an unchanged clearcount: settle gives the app time to react, and the new
        // server barcode must still be absent.
        desktop.send("""{"command":"sync","queue":"hardware","usn":$usn,"clearcount":0}""")
        settle()
        assertFalse(io { dao.doesBarcodeExist("5012345678931") })

        StubServer.clearQueue("alice", "hardware")
        // After the server queue is emptied, clearcount 1 with the same usn makes the app sync,
        // which drops its local copy of the first barcode.
        desktop.send("""{"command":"sync","queue":"hardware","usn":$usn,"clearcount":1}""")
        waitFor { !io { dao.doesBarcodeExist("5012345678924") } }
    }

    @Test
    fun indicatorShowsOnlyWhileAnotherClientIsConnected() {
        val main = signedIn(ConnectQueue.MUSIC)
        val first = desktop()
        app.connectWebsocket()
        waitFor { first.buddies > 0 && indicator(main) == View.VISIBLE }
        // Closing the only other client must hide the indicator.
        first.close()
        waitFor { indicator(main) == View.GONE }
    }

    @Test
    fun noConnectionWithoutAToken() {
        val main = mainActivity()
        val login = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className?.endsWith("LoginActivity") == true }
        // The login result reconnects whatever its outcome; with no token stored the worker does not try.
        shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null)
        settle()
        // Only an attempt counts: a connection of an earlier test may still log its clean-up.
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("WebSocket").map { it.msg }.filter { it == "Connecting" })
    }
}
