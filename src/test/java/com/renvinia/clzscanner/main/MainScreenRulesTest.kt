/*
 * Checks the conditions the main screen's jobs depend on: when ScanFragment.shouldInitialize is
 * held false and released, how a found barcode reaches only the current queue and only once, what
 * switching queue reloads, when the edit and delete controls show, how manual entry behaves
 * outside the book queue, and what login and logout do. Each test signs in, seeds rows or prefs
 * through io, calls start(), then drives views or listener calls directly. Between actions it
 * turns the main looper with idle or waitFor, so posted and background work has finished before
 * each assertion.
 */
package com.renvinia.clzscanner.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.LookupStatus
import com.renvinia.clzscanner.database.QueuedBarcodeComic
import com.renvinia.clzscanner.database.QueuedBarcodeGame
import com.renvinia.clzscanner.database.QueuedBarcodeHardware
import com.renvinia.clzscanner.login.LoginActivity
import com.renvinia.clzscanner.view.SegmentedControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules the main screen's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class MainScreenRulesTest : MainScreen() {

    /**
     * Finds the picker by its fragment tag and returns null when it is not shown, so callers use
     * !! only after opening it.
     */
    private fun picker(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_CONNECT_QUEUE_PICKER") as DialogFragment?

    private fun barShows(main: MainActivity, queue: ConnectQueue) =
        main.findViewById<View>(R.id.bottom_view_bar).background.constantState ==
            main.getDrawable(main.getControllerForBarcodeVariant(queue).barBackgroundResourceId)!!.constantState

    /**
     * Reads the holder at position 0, so at least one comic row must be listed; row() idles first
     * so the holder is laid out.
     */
    private fun deleteButtonShown(main: MainActivity) =
        (row(main, 0) as ListFragmentComic.BarcodeViewHolderComic).binding.deleteButton.visibility == View.VISIBLE

    /**
     * Three separate holders are opened and closed in turn (the queue picker, edit mode with its
     * clear dialog, and a paused activity), and scanning must stop for each one.
     */
    @Test
    fun scanningStopsWhileAnyHolderIsOpenAndRestartsWhenTheLastOneCloses() {
        signIn("alice")
        // One stored row makes the edit button appear later, which the edit-mode steps below need.
        io { container.database.queuedBarcodeDaoComic().insertAll(QueuedBarcodeComic("977123456700300111")) }
        val controller = start()
        val main = controller.get()
        val scan = scanFragment(main)
        // Nothing is open right after start, so scanning may run.
        assertTrue(scan.shouldInitialize)

        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // The drawer opens without animation so the queue button inside it can be clicked straight
        // away.
        drawer.openDrawer(GravityCompat.START, false)
        click(main, R.id.choose_connect_app_button)
        // The drawer is closed after the picker opens, so the false value below comes from the
        // picker alone.
        drawer.closeDrawer(GravityCompat.START, false)
        idle()
        assertFalse(scan.shouldInitialize)
        // Dismissing the picker releases the last holder, so scanning comes back.
        picker(main)!!.dismiss()
        idle()
        assertTrue(scan.shouldInitialize)

        waitFor { visible(main, R.id.editButton) }
        click(main, R.id.editButton)
        // Clear asks for confirmation first; the negative button cancels it and leaves the row in
        // place.
        click(main, R.id.clear_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // The dialog is gone, but edit mode is still open, so scanning stays held.
        assertFalse(scan.shouldInitialize)
        click(main, R.id.doneButton)
        // Leaving edit mode releases the last holder.
        assertTrue(scan.shouldInitialize)

        // A pause holds scanning like any open view does, and resume releases it.
        controller.pause()
        assertFalse(scan.shouldInitialize)
        controller.resume()
        assertTrue(scan.shouldInitialize)
    }

    /**
     * The alert from a failed sync holds scanning, and one click on its button releases it.
     */
    @Test
    fun failedSyncHoldsScanningUntilItsAlertIsClosedOnce() {
        signIn("alice")
        // Set after StubServer started, so the sync that start() runs goes to a port where nothing
        // answers, and it fails.
        System.setProperty("clz.server", "https://localhost:1")
        val main = start().get()
        val scan = scanFragment(main)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The alert is open, so scanning waits.
        assertFalse(scan.shouldInitialize)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Closing the alert with its positive button releases scanning.
        idle()
        assertTrue(scan.shouldInitialize)
        // Opening the drawer afterwards holds scanning again, so the flag still follows the other
        // holders after the alert's release.
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START, false)
        idle()
        assertFalse(scan.shouldInitialize)
    }

    @Test
    fun foundBarcodeIsAddedOnceToItsQueueWhateverOtherQueuesHold() {
        signIn("alice")
        // The same barcode already sits in the hardware queue, and GAME is made current; that row
        // must not block adding it to the game queue.
        io { container.database.queuedBarcodeDaoHardware().insertAll(QueuedBarcodeHardware("5012345678900")) }
        io { container.prefs.setCurrentConnectApp(ConnectQueue.GAME.id) }
        val main = start().get()
        val scan = scanFragment(main)
        // Calling the listener directly does what the camera does when it finds a code.
        scan.listener.didFindBarcode(scan, "5012345678900")
        waitFor { rows(main).map { it.barcodeString } == listOf("5012345678900") }
        // A second find of the same barcode is a duplicate and must add nothing; the new barcode
        // must add exactly one row, giving the two rows waited for below.
        scan.listener.didFindBarcode(scan, "5012345678900")
        scan.listener.didFindBarcode(scan, "5012345678917")
        waitFor { rows(main).size == 2 }
        idle()
        // The list is sorted because the order in which the DAO returns rows is not under test.
        assertEquals(listOf("5012345678900", "5012345678917"), io { container.database.queuedBarcodeDaoGame().getAll() }.map { it.barcodeString }.sorted())
    }

    @Test
    fun switchingQueueLoadsItsRowsSetsItsBarAndLooksUpOnlyRowsNeverLookedUp() {
        signIn("alice")
        // This row is stored as already looked up, with its own title; the first row is left
        // without a status set.
        val lookedUp = QueuedBarcodeGame("5012345678917").apply { lookupStatus = LookupStatus.SINGLE_RESULT; title = "Kept title" }
        io { container.database.queuedBarcodeDaoGame().insertAll(QueuedBarcodeGame("5012345678900"), lookedUp) }
        io { container.prefs.setCurrentConnectApp(ConnectQueue.GAME.id) }
        val main = start().get()
        // Waits until both rows are loaded, the edit button shows and the bar uses the background
        // of the game controller.
        waitFor { rows(main).size == 2 && visible(main, R.id.editButton) && barShows(main, ConnectQueue.GAME) }
        fun game(barcode: String) = rows(main).first { it.barcodeString == barcode } as QueuedBarcodeGame
        waitFor { game("5012345678900").lookupStatus == LookupStatus.SINGLE_RESULT }
        // The row stored with SINGLE_RESULT still has the title set above, while the other row got
        // its lookup.
        assertEquals("Kept title", game("5012345678917").title)

        // Segment 1 selects the hardware queue, as the bar check that follows confirms.
        main.findViewById<SegmentedControl>(R.id.segmentedControl).segmentedItems[1].view.performClick()
        waitFor { barShows(main, ConnectQueue.HARDWARE) }
        assertTrue(rows(main).isEmpty())
        // The hardware queue has no rows, so the edit button is hidden.
        assertFalse(visible(main, R.id.editButton))
    }

    @Test
    fun editButtonShowsWithRowsInQueueModeAndEditModeShowsTheBarAndDeleteButtons() {
        signIn("alice")
        io { container.database.queuedBarcodeDaoComic().insertAll(QueuedBarcodeComic("977123456700300111")) }
        val main = start().get()
        waitFor { visible(main, R.id.editButton) }
        // Outside edit mode, neither the bottom bar nor a delete button shows.
        assertFalse(visible(main, R.id.bottom_bar) || deleteButtonShown(main))
        click(main, R.id.editButton)
        assertTrue(visible(main, R.id.bottom_bar) && deleteButtonShown(main))
        click(main, R.id.doneButton)
        assertFalse(visible(main, R.id.bottom_bar) || deleteButtonShown(main))

        // Direct mode hides the edit button even though rows exist, and queue mode shows it again.
        main.setScanMode(ScanMode.DIRECT, false)
        assertFalse(visible(main, R.id.editButton))
        main.setScanMode(ScanMode.QUEUE, false)
        assertTrue(visible(main, R.id.editButton))
    }

    @Test
    fun manualEntryOutsideTheBookQueueUsesTheKeyboardAndEmptyOrCancelledEntriesAddNothing() {
        signIn("alice")
        val main = start().get()
        // Opens manual entry from the scan view, launches the activity it asked for, and passes
        // that activity's result back to MainActivity as the system would; null text means the
        // user cancelled.
        fun enter(text: String?) {
            scanFragment(main).requireView().findViewById<View>(R.id.input_manually_button).performClick()
            val intent = started(main)!!
            val input = launch(BarcodeManualInputActivity::class.java, intent).get()
            // The queue here is the default from setUp, not the book queue, so the ISBN keypad
            // stays hidden.
            assertFalse(visible(input, R.id.isbn_keyboard))
            // A cancel returns RESULT_CANCELED with no data, and that must add nothing.
            if (text == null) return shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null)
            input.findViewById<android.widget.EditText>(R.id.barcodeEditText).setText(text)
            click(input, R.id.enterButton)
            shadowOf(main).receiveResult(intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        }
        // An empty entry and a cancelled one come first, then one real entry; only the real one
        // may reach the database.
        enter("")
        enter(null)
        enter("977123456700300111")
        waitFor { rows(main).isNotEmpty() }
        assertEquals(listOf("977123456700300111"), io { container.database.queuedBarcodeDaoComic().getAll() }.map { it.barcodeString })
    }

    @Test
    fun loginWithoutAQueueShowsThePickerAndLogoutEmptiesTheShownQueue() {
        signIn("alice")
        io { container.database.queuedBarcodeDaoComic().insertAll(QueuedBarcodeComic("977123456700300111")) }
        val main = start().get()
        waitFor { rows(main).isNotEmpty() }
        // The account row starts login, and its intent is kept so that the same screen can be
        // opened again below.
        click(main, R.id.accountLinearLayout)
        val loginIntent = started(main)!!
        // As the username and password login answers.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, Intent().putExtra(LoginActivity.INTENT_RESULT_DID_LOGIN, true))
        idle()
        // The picker opens right below the queue button it was chosen from.
        val button = main.findViewById<View>(R.id.choose_connect_app_button)
        val buttonLocation = IntArray(2).also { button.getLocationInWindow(it) }
        // The window's y offset must equal the bottom edge of the button in window coordinates; a
        // button at y 300 with height 48 puts the picker at 348.
        assertEquals(buttonLocation[1] + button.height, picker(main)!!.dialog!!.window!!.attributes.y)

        // The same intent opens LoginActivity again while signed in; its log-out button can appear
        // after the screen loads, hence the wait.
        val login = launch(LoginActivity::class.java, loginIntent).get()
        waitFor { login.findViewById<View>(R.id.log_out_button) != null }
        click(login, R.id.log_out_button)
        // Logging out must empty the rows on the main screen and show "Not logged in" as the
        // username.
        waitFor { rows(main).isEmpty() && main.text(R.id.usernameTextView) == "Not logged in" }
    }
}
