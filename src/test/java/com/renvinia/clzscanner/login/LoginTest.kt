/*
 * Tests LoginActivity under Robolectric against StubServer. It covers the username form, the QR
 * screen reading a picture through the camera property and the logged-in screen with logout. It
 * also covers recreation and the alerts for empty fields, a wrong password, an unknown QR secret
 * and an unreachable server. Each test opens the activity through open, which sets the controller
 * that activity and the view helpers read. Server replies come on other threads, so waits poll
 * while moving the main looper's clock forward.
 */
package com.renvinia.clzscanner.login

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcodeBook
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * The login screens as MainActivity.showLoginActivity opens them, against the replacement server
 * and the camera stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val application get() = RuntimeEnvironment.getApplication() as CLZScannerApplication
    private val container get() = application.appContainer
    /**
     * Set by open; a second open in the same test replaces it, and activity reads whichever
     * activity it holds, including after recreate.
     */
    private lateinit var controller: ActivityController<LoginActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        System.setProperty("clz.server", StubServer.start())
        container.clearData()
        // Camera permission is granted up front so the QR screen's scanner can start without a
        // permission request.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
    }

    /** LoginActivity launched with MainActivity.showLoginActivity's intent. */
    private fun open(bypassLogoutScreen: Boolean = false) {
        val intent = Intent(application, LoginActivity::class.java).putExtra("INTENT_EXTRA_BYPASS_LOGOUT_SCREEN", bypassLogoutScreen)
        controller = Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
        // Idling after setup runs the fragment transactions posted during creation, so screen()
        // sees the shown fragment.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails after 10 s. Unlike a plain idle, idleFor moves the looper clock 50 ms per round, so
     * delayed posts run too, while the sleep lets network threads progress.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun <V : View> view(id: Int): V = activity.findViewById(id)
    /**
     * single throws unless exactly one fragment is attached, so it also checks that one screen
     * shows at a time.
     */
    private fun screen() = activity.supportFragmentManager.fragments.single()
    /**
     * Takes the first value of each preference flow on the IO dispatcher, as token paired with
     * username.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { container.prefs.accessToken.first() to container.prefs.username.first() }
    /**
     * Null until a dialog has been shown; the cast throws if the latest dialog is not an
     * AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog?
    private fun alertText() = alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun loginWithPassword(username: String, password: String) {
        // The form lives on the username screen, which must be shown before its fields can be
        // found.
        view<View>(R.id.login_with_username_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        view<EditText>(R.id.username_text_input_edit_text).setText(username)
        view<EditText>(R.id.password_text_input_edit_text).setText(password)
        view<View>(R.id.login_button).performClick()
    }

    /**
     * This is the state the form must return to after a refused or failed login.
     */
    private fun assertFormUsable() {
        assertFalse(activity.isFinishing)
        assertTrue(view<View>(R.id.login_button).isEnabled && view<View>(R.id.username_text_input_edit_text).isEnabled)
        assertEquals(View.GONE, view<View>(R.id.progress_bar).visibility)
    }

    @Test
    fun usernameFormLogsInAndReturnsTheResult() {
        open()
        // The activity is expected in a floating, dialog-like window.
        assertTrue(activity.window.isFloating)
        loginWithPassword("alice", "alice-pass")
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(LoginActivity.INTENT_RESULT_DID_LOGIN, false))
        assertTrue(stored().first.isNotEmpty())
        assertEquals("alice", stored().second)
    }

    @Test
    fun qrScreenLogsInWithTheCameraPicture() {
        // Set before open so the scanner reads the QR picture from the start; cleared in finally
        // so even a timeout leaves no picture for later tests.
        System.setProperty("clz.camera.picture", javaClass.getResource("/pictures/qr.png")!!.path)
        try {
            open()
            waitFor { view<View>(R.id.login_confirmation_image_view).visibility == View.VISIBLE }
        } finally {
            System.clearProperty("clz.camera.picture")
        }
        // The username is stored before the activity finishes; the result carries the QR-login
        // flag and comic as the login queue.
        assertEquals("alice", stored().second)
        waitFor { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(result.getBooleanExtra(LoginActivity.INTENT_RESULT_DID_LOGIN, false))
        assertTrue(result.getBooleanExtra(LoginActivity.INTENT_LOGIN_WITH_QR_CODE, false))
        assertEquals("comic", result.getStringExtra(LoginActivity.INTENT_RESULT_LOGIN_QUEUE))
    }

    @Test
    fun loggedInScreenShowsTheUserAndLogsOut() {
        runBlocking(Dispatchers.IO) {
            container.prefs.setAccessToken(StubServer.newToken("alice"))
            container.prefs.setUsername("alice")
            container.database.queuedBarcodeDaoBook().insertAll(QueuedBarcodeBook("9780141439518"))
            container.syncPrefsBook.setLastUpdateCount(3)
        }
        // With the bypass flag the QR screen shows even though a token is stored.
        open(bypassLogoutScreen = true)
        assertTrue(screen() is LoginQrFragment)

        // Without the flag, the logged-in screen shows the stored username.
        open()
        assertTrue(screen() is LoggedInFragment)
        assertEquals("alice", view<TextView>(R.id.user_name_text_view).text.toString())
        view<View>(R.id.log_out_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Logging out returns to the QR screen, empties token and username, clears the book queue
        // and its update count, and broadcasts the logout action.
        assertTrue(screen() is LoginQrFragment)
        assertEquals("" to "", stored())
        runBlocking(Dispatchers.IO) {
            assertTrue(container.database.queuedBarcodeDaoBook().getAll().isEmpty())
            assertEquals(0, container.syncPrefsBook.getLastUpdateCount())
        }
        assertTrue(shadowOf(application).broadcastIntents.any { it.action == "com.renvinia.clzscanner.didlogout" })
    }

    @Test
    fun recreatedActivityKeepsTheShownScreen() {
        open()
        view<View>(R.id.login_with_username_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The username screen must survive recreation instead of the QR screen shown at start.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen() is LoginUsernamePasswordFragment)
    }

    @Test
    fun emptyFieldsShowTheirAlertAndSendNothing() {
        open()
        loginWithPassword("", "alice-pass")
        // Validation is synchronous, so the alert is read right after the click with no wait.
        assertEquals("Please enter your Shelfwise username", alertText())
        view<EditText>(R.id.username_text_input_edit_text).setText("alice")
        view<EditText>(R.id.password_text_input_edit_text).setText("")
        view<View>(R.id.login_button).performClick()
        assertEquals("Please enter your Shelfwise password", alertText())
        assertFormUsable()
        assertEquals("" to "", stored())
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndKeepsTheForm() {
        open()
        loginWithPassword("alice", "wrong")
        waitFor { alert() != null }
        assertEquals("Invalid username or password", alertText())
        // The button may be re-enabled after the alert shows, so it gets its own wait.
        waitFor { view<View>(R.id.login_button).isEnabled }
        assertFormUsable()
        assertEquals("" to "", stored())
    }

    @Test
    fun unknownQrSecretShowsTheServerMessageAndScansAgainAfterOk() {
        open()
        val qrScreen = screen() as LoginQrFragment
        val scanner = qrScreen.childFragmentManager.fragments.single() as QrLoginScannerFragment
        // The listener is called directly with a secret the server rejects, bypassing the camera.
        scanner.listener!!.didScanQrCode("qr-unknown")
        waitFor { alert() != null }
        assertEquals("Invalid QR code", alertText())
        // The scanner stays off while the alert shows; OK re-arms it and resets didReadQr so the
        // next code is read.
        assertFalse(scanner.shouldInitialize)
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scanner.shouldInitialize && !qrScreen.didReadQr)
        assertTrue(view<View>(R.id.login_with_username_button).isEnabled)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun noConnectionShowsAnErrorAndKeepsTheForm() {
        // A port nothing listens on.
        System.setProperty("clz.server", "https://localhost:1")
        open()
        loginWithPassword("alice", "alice-pass")
        waitFor { alert() != null }
        // The alert text doubles as the failure message, so a failing run shows what was
        // displayed.
        assertTrue(alertText(), alertText().contains("ConnectException"))
        waitFor { view<View>(R.id.login_button).isEnabled }
        assertFormUsable()
    }
}
