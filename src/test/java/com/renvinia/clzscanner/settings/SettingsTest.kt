/*
 * Tests the settings screen and how its Sound and Vibrate choices shape scan feedback, under
 * Robolectric. setUp starts StubServer, clears app data and stores a signed-in state (a token for
 * alice, the games queue, both boxes on) before any activity is built. The tests then change the
 * preferences and read them back through prefs' flows. waitFor pumps the main looper because
 * stored values and the signed-in screen appear asynchronously.
 */
package com.renvinia.clzscanner.settings

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.core.view.children
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceCategory
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.main.ConnectQueue
import com.renvinia.clzscanner.main.DrawerMenuView
import com.renvinia.clzscanner.main.MainActivity
import com.renvinia.clzscanner.main.ScanFragment
import com.renvinia.clzscanner.main.ScanMode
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
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The settings screen as the drawer opens it, and the scan feedback its choices steer. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Read anew on each use from the application's container, so every test sees the same store
     * that setUp wrote.
     */
    private val prefs get() = (RuntimeEnvironment.getApplication() as CLZScannerApplication).appContainer.prefs

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns only once the main activity has a current barcode controller, so its scan fragment
     * is ready for the tests.
     */
    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { main -> waitFor { main.currentBarcodeController != null } }

    /** The Barcode Scanning category and its Sound and Vibrate boxes, once their stored values are shown. */
    private fun boxes(settings: SettingsActivity): Pair<PreferenceCategory, List<CheckBoxPreference>> {
        val fragment = settings.supportFragmentManager.findFragmentByTag(SettingsActivity.FRAGMENT_TAG_SETTINGS) as SettingsFragment
        val category = fragment.preferenceScreen.getPreference(0) as PreferenceCategory
        val boxes = (0 until category.preferenceCount).map { category.getPreference(it) as CheckBoxPreference }
        // Stored values load asynchronously, so this waits for Sound to show checked; it times out
        // if Sound is stored off.
        waitFor { boxes[0].isChecked }
        return category to boxes
    }

    @Before
    fun setUp() {
        System.setProperty("clz.server", StubServer.start())
        (RuntimeEnvironment.getApplication() as CLZScannerApplication).appContainer.clearData()
        // Blocks until every write is stored, so the activities built later read these values.
        runBlocking(Dispatchers.IO) {
            prefs.setScanBeepEnabled(true)
            prefs.setScanVibrateEnabled(true)
            prefs.setAccessToken(StubServer.newToken("alice"))
            prefs.setCurrentConnectApp(ConnectQueue.GAME.id)
        }
    }

    @Test
    fun settingsOpenFromTheDrawerAndKeepAnUncheckedBox() {
        val main = mainActivity()
        // Clicking the drawer's first menu entry starts SettingsActivity.
        main.findViewById<ViewGroup>(R.id.left_drawer_root_linear_layout).children.filterIsInstance<DrawerMenuView>().first().performClick()
        // Drains the started-activity queue until the settings intent; first throws
        // NoSuchElementException if the queue empties without one.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == SettingsActivity::class.java.name }
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        assertEquals("Settings", settings.supportActionBar!!.title)
        assertTrue(settings.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        val (category, boxes) = boxes(settings)
        assertEquals(listOf("Barcode Scanning", "Sound", "Vibrate"), listOf(category.title) + boxes.map { it.title })
        assertEquals(listOf(true, true), boxes.map { it.isChecked })

        boxes[1].performClick()
        // boxes[1] is Vibrate; the click stores false asynchronously, so this waits until the
        // store reads false.
        waitFor { runBlocking(Dispatchers.IO) { !prefs.scanVibrateEnabled.first() } }
        shadowOf(settings).clickMenuItem(android.R.id.home)
        assertTrue(settings.isFinishing)

        val reopened = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup()
        // The box stays unchecked when the screen is built anew from the same intent.
        assertEquals(listOf(true, false), boxes(reopened.get()).second.map { it.isChecked })
        // Recreated, as on rotation, with its fragment restored.
        assertEquals(listOf(true, false), boxes(reopened.recreate().get()).second.map { it.isChecked })
    }

    @Test
    fun acceptedBarcodeBeepsOrVibratesAsSet() {
        // Set before the main activity is built, so the first barcode gives a beep and no
        // vibration.
        runBlocking(Dispatchers.IO) { prefs.setScanVibrateEnabled(false) }
        val main = mainActivity()
        val scan = main.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SCAN") as ScanFragment
        val sound = shadowOf(main.soundPool)
        val vibrator = shadowOf(main.vibrator)
        // Called directly, as the scanner would report a barcode.
        scan.listener.didFindBarcode(scan, "5012345678900")
        waitFor { sound.wasResourcePlayed(R.raw.beep) }
        // Zero milliseconds means the vibrator was never started.
        assertEquals(0L, vibrator.milliseconds)

        // Sent in direct mode, with Sound off and Vibrate on.
        runBlocking(Dispatchers.IO) { prefs.setScanBeepEnabled(false); prefs.setScanVibrateEnabled(true) }
        // Forgets the first beep so the check below concerns only the second barcode.
        sound.clearPlayed()
        main.setScanMode(ScanMode.DIRECT, false)
        scan.listener.didFindBarcode(scan, "5012345678917")
        waitFor { vibrator.milliseconds == 500L }
        assertFalse(sound.wasResourcePlayed(R.raw.beep))
    }
}
