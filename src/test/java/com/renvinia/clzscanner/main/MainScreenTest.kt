/*
 * Runs each user-facing job of the main screen from a fresh start: login by QR code, scanning a
 * test picture, the queue picker and segmented toggle, book entry on the ISBN keypad, edit-mode
 * delete and clear, the drawer's entries, a revoked token during sync, and the back button. Each
 * test seeds prefs, the database or StubServer, calls start(), then works the views, passing
 * results from activities it launched back to MainActivity with receiveResult. Lookups and syncs
 * run off the main thread against StubServer, so checks on rows, the database or server state are
 * made inside waitFor.
 */
package com.renvinia.clzscanner.main

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.LookupStatus
import com.renvinia.clzscanner.database.QueuedBarcodeComic
import com.renvinia.clzscanner.database.QueuedBarcodeMovie
import com.renvinia.clzscanner.login.LoginActivity
import com.renvinia.clzscanner.settings.SettingsActivity
import com.renvinia.clzscanner.view.SegmentedControl
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** The main screen's jobs, one test each, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : MainScreen() {

    /**
     * Opens the picker, then clicks the cell whose label equals name; first() throws if no cell
     * matches, and idle lets the choice take effect.
     */
    private fun pick(main: MainActivity, name: String) {
        click(main, R.id.choose_connect_app_button)
        pickerCells(main).first { it.text(R.id.textView) == name }.performClick()
        idle()
    }

    @Test
    fun freshStartOpensLoginAndThenShowsTheQueueTheLoginReturned() {
        // GAME is stored before start, so the test can see the queue returned by login replace it.
        io { container.prefs.setCurrentConnectApp(ConnectQueue.GAME.id) }
        // Puts the QR picture in front of the camera; LoginActivity reads it once launched.
        show("qr")
        val main = start().get()
        val loginIntent = started(main)!!
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        // Until login returns, the stored queue stays current.
        assertEquals(ConnectQueue.GAME, queue(main))

        // The user shows the login screen the QR code of the account's queue "comic".
        val login = launch(LoginActivity::class.java, loginIntent).get()
        // The login screen finishes itself once it has read the code.
        waitFor { login.isFinishing }
        // Passes the login result back to the main screen, which then switches to the queue that
        // login returned.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        waitFor { main.text(R.id.connectAppTitleTextView) == "Comics" }
        assertEquals(ConnectQueue.COMIC, queue(main))
        assertEquals("alice", main.text(R.id.usernameTextView))
    }

    @Test
    fun scannedPictureBecomesOneLookedUpRowThatTheSyncSends() {
        signIn("alice")
        // The camera keeps showing this picture, so the same code is found again and again.
        show("comic-addon")
        val main = start().get()
        val scan = scanFragment(main)
        val forward = scan.listener
        var finds = 0
        // Wraps the listener, delegating every call to the original, so that finds can be counted
        // without changing what happens on a find.
        scan.listener = object : ScanFragment.Listener by forward {
            override fun didFindBarcode(fragment: ScanFragment, barcode: String) = forward.didFindBarcode(fragment, barcode).also { finds++ }
        }
        waitFor { rows(main).firstOrNull()?.lookupStatus == LookupStatus.SINGLE_RESULT }
        // The sync sends the scanned barcode to the server's comics queue for this user.
        waitFor { StubServer.barcodes("alice", "comics").isNotEmpty() }
        assertEquals(listOf("977123456700300111"), StubServer.barcodes("alice", "comics"))
        val cell = (row(main, 0) as ListFragmentComic.BarcodeViewHolderComic).binding
        assertEquals("Stub Adventures #1", cell.seriesTextView.text.toString())
        assertEquals("977123456700300111", cell.barcodeTextView.text.toString())
        // The server's thumbnail is 16 pixels wide, the placeholder 48.
        assertEquals(16, (cell.imageView.drawable as BitmapDrawable).bitmap.width)

        // Waiting for at least two counted finds makes sure the same code was reported again while
        // the row already existed.
        waitFor { finds >= 2 }
        idle()
        // Repeated finds of one code still leave a single row.
        assertEquals(1, rows(main).size)
    }

    @Test
    fun pickerListsCollectionsPickingLoadsThatQueueToggleSwitchesAndTheQueueIsRemembered() {
        signIn("alice")
        // A stored movie row shows whether picking Movies loads that queue's rows.
        io { container.database.queuedBarcodeDaoMovie().insertAll(QueuedBarcodeMovie("5012345678948")) }
        val first = start()
        val main = first.get()
        click(main, R.id.choose_connect_app_button)
        // The picker lists its collections in this fixed order.
        assertEquals(listOf("Comics", "Movies", "Books", "Music", "Games"), pickerCells(main).map { it.text(R.id.textView) })
        pickerCells(main).first { it.text(R.id.textView) == "Movies" }.performClick()
        waitFor { rows(main).map { it.barcodeString } == listOf("5012345678948") && main.text(R.id.connectAppTitleTextView) == "Movies" }

        // Picking Games shows the segmented control, whose segments 1 and 2 select the hardware
        // and toy queues.
        pick(main, "Games")
        waitFor { visible(main, R.id.segmentedControl) }
        val segments = main.findViewById<SegmentedControl>(R.id.segmentedControl).segmentedItems
        segments[1].view.performClick()
        assertEquals(ConnectQueue.HARDWARE, queue(main))
        segments[2].view.performClick()
        assertEquals(ConnectQueue.TOY, queue(main))
        // The current queue is written to prefs asynchronously, so the stored value is awaited.
        waitFor { io { container.prefs.currentConnectApp.first() } == ConnectQueue.TOY.id }

        // Closing the first activity and starting again shows that the queue comes back from
        // prefs.
        first.close()
        assertEquals(ConnectQueue.TOY, queue(start().get()))
    }

    @Test
    fun manualEntryInTheBookQueueUsesTheKeypadAndIsQueuedAndLookedUp() {
        signIn("bob")
        io { container.prefs.setCurrentConnectApp(ConnectQueue.BOOK.id) }
        val main = start().get()
        scanFragment(main).requireView().findViewById<View>(R.id.input_manually_button).performClick()
        val intent = started(main)!!
        val input = launch(BarcodeManualInputActivity::class.java, intent).get()
        // In the book queue, manual entry shows the ISBN keypad.
        assertTrue(visible(input, R.id.isbn_keyboard))
        // The list is indexed by digit, so '9' - '0' = 9 picks button9; each character of the ISBN
        // below clicks its key.
        val keys = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)
        "9780141439518".forEach { input.findViewById<View>(keys[it - '0']).performClick() }
        click(input, R.id.enterButton)
        // The input screen's result is handed back as the system would, which adds the row to the
        // book queue.
        shadowOf(main).receiveResult(intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)

        waitFor { rows(main).firstOrNull()?.lookupStatus == LookupStatus.SINGLE_RESULT }
        assertEquals("Pride and Prejudice", (row(main, 0) as ListFragmentBook.BarcodeViewHolderBook).binding.titleTextView.text.toString())
        // The sync sends the typed ISBN to the books queue for this user.
        waitFor { StubServer.barcodes("bob", "books") == listOf("9780141439518") }
    }

    @Test
    fun editModeDeletesHereAndOnTheServerAndClearAsksFirstAndATappedRowIsLookedUp() {
        signIn("alice")
        // Seeded on the server only, so it reaches the list through the sync that start() runs.
        StubServer.addBarcode("alice", "comics", "977123456700300111")
        val main = start().get()
        waitFor { rows(main).firstOrNull()?.lookupStatus == LookupStatus.SINGLE_RESULT }

        // Lookups held back, as after a failed one: the next row pulled stays without a lookup.
        main.currentBarcodeController!!.suspendLookupsDueToError = true
        // A second row added to the server, to be pulled while lookups are held back.
        StubServer.addBarcode("alice", "comics", "977123456701000211")
        click(main, R.id.editButton)
        (row(main, 0) as ListFragmentComic.BarcodeViewHolderComic).binding.deleteButton.performClick()
        // The server loses the deleted barcode, and the later barcode is pulled down.
        waitFor { StubServer.barcodes("alice", "comics") == listOf("977123456701000211") }
        waitFor { rows(main).map { it.barcodeString } == listOf("977123456701000211") }
        // The pulled row has no lookup because lookups are held back.
        assertEquals(LookupStatus.NO_LOOKUP, rows(main)[0].lookupStatus)
        // Tapping the row looks it up even while lookups are held back.
        row(main, 0).itemView.performClick()
        waitFor { rows(main)[0].lookupStatus == LookupStatus.MULTIPLE_RESULTS }

        click(main, R.id.editButton)
        click(main, R.id.clear_button)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The clear dialog is still open, so nothing has been removed yet.
        assertEquals(1, rows(main).size)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming clears the rows here and on the server.
        waitFor { rows(main).isEmpty() && StubServer.barcodes("alice", "comics").isEmpty() }
    }

    @Test
    fun drawerAndAccountEntriesOpenTheirScreensAndSendTheirIntents() {
        signIn("alice")
        val main = start().get()
        // All three account entries start LoginActivity.
        for (id in listOf(R.id.accountLinearLayout, R.id.drawerAccountLinearLayout, R.id.clz_account_button)) {
            click(main, id)
            assertEquals(LoginActivity::class.java.name, started(main)!!.component!!.className)
        }
        // Drawer entries are keyed by their title, so each one is reached by the text it shows.
        val entries = main.findViewById<ViewGroup>(R.id.left_drawer_root_linear_layout).children
            .filterIsInstance<DrawerMenuView>().associateBy { it.text(R.id.titleTextView) }
        // Clicks an entry and returns the next intent started, skipping permission requests.
        fun open(title: String) = entries.getValue(title).performClick().let { started(main)!! }

        assertEquals(SettingsActivity::class.java.name, open("Settings").component!!.className)
        assertEquals("https://www.acme.example/help/manual", open("Read Manual").dataString)
        // Contact Support starts an intent that wraps the mail intent in EXTRA_INTENT, so the
        // inner intent is checked.
        val mail = open("Contact Support").getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("support@acme.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The review entry opens a store page link carrying the app's package id.
        val review = open("Review Acme Scanner")
        assertEquals(Intent.ACTION_VIEW, review.action)
        assertTrue(review.dataString!!.startsWith("https://play.google.com/store/apps/details?id=com.renvinia.clzscanner"))
    }

    @Test
    fun invalidTokenDuringSyncClearsTheDataAlertsAndOpensLogin() {
        signIn("alice")
        io { container.database.queuedBarcodeDaoComic().insertAll(QueuedBarcodeComic("977123456700300111")) }
        // Every token becomes invalid, so the sync at start is answered with an invalid token.
        StubServer.revokeTokens()
        val main = start().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Before the alert is answered, the token is already empty and the queue's rows are gone.
        assertEquals("", io { container.prefs.accessToken.first() })
        assertTrue(io { container.database.queuedBarcodeDaoComic().getAll() }.isEmpty())

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Invalid access token", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // OK on the alert opens login with the flag that bypasses the logout screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val login = started(main)!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra(LoginActivity.INTENT_EXTRA_BYPASS_LOGOUT_SCREEN, false))
        // Only one activity was started after the alert.
        assertNull(started(main))
    }

    @Test
    fun backLeavesEditModeThenDirectModeThenCloses() {
        signIn("alice")
        io { container.database.queuedBarcodeDaoComic().insertAll(QueuedBarcodeComic("977123456700300111")) }
        val main = start().get()
        waitFor { visible(main, R.id.editButton) }
        click(main, R.id.editButton)
        // The first back leaves edit mode, which hides the bottom bar.
        main.onBackPressed()
        assertFalse(visible(main, R.id.bottom_bar))

        // As the desktop program's "switchmode" command does.
        main.setScanMode(ScanMode.DIRECT, false)
        // In direct mode, back returns to queue mode, where the queue button shows, and the
        // activity stays open.
        main.onBackPressed()
        assertTrue(visible(main, R.id.choose_connect_app_button))
        assertFalse(main.isFinishing)
        // With nothing left to leave, back finishes the activity.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /**
     * Needs the picker to be open, since !! throws otherwise; the list is the first child of
     * content_holder, and children without a textView label are skipped.
     */
    private fun pickerCells(main: MainActivity): List<View> {
        val picker = main.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_CONNECT_QUEUE_PICKER")!!
        val list = picker.requireView().findViewById<ViewGroup>(R.id.content_holder).getChildAt(0) as ViewGroup
        return list.children.filter { it.findViewById<View>(R.id.textView) != null }.toList()
    }
}
