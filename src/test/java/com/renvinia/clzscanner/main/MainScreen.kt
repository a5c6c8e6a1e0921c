package com.renvinia.clzscanner.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.SplashActivity
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * What the main screen's tests share: the app started from its launcher activity as Android does
 * (SplashActivity hands on to MainActivity), the replacement server, the camera stand-in showing a
 * picture from src/test/resources/pictures, and a main looper whose clock follows the real one.
 */
abstract class MainScreen {
    val app get() = RuntimeEnvironment.getApplication() as CLZScannerApplication
    val container get() = app.appContainer

    /** Activities of this test, closed after it so none of them scans during the next one. */
    private val activities = mutableListOf<ActivityController<*>>()

    /** The user has let the app use the camera. */
    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("clz.server", StubServer.start())
        container.clearData()
        io { container.prefs.setCurrentConnectApp(ConnectQueue.getDefault().id) }
        for (user in listOf("alice", "bob")) StubServer.QUEUES.forEach { StubServer.clearQueue(user, it) }
    }

    @After
    fun tearDown() {
        System.clearProperty("clz.camera.picture")
        activities.forEach { runCatching { it.close() } }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Turns the main looper, its clock following the real one, until done. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    fun signIn(username: String) = io {
        container.prefs.setAccessToken(StubServer.newToken(username))
        container.prefs.setUsername(username)
    }

    fun show(picture: String) {
        System.setProperty("clz.camera.picture", javaClass.getResource("/pictures/$picture.png")!!.path)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { activities += it }

    /** Launches the launcher activity and follows it to MainActivity, until a queue is shown. */
    fun start(): ActivityController<MainActivity> {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launch(SplashActivity::class.java, launcher).get()
        val main = launch(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        waitFor { main.get().currentBarcodeController?.listFragment?.view?.parent != null }
        idle()
        return main
    }

    /** The next activity the app asked for (permission requests left out). */
    fun started(activity: Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    fun scanFragment(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SCAN") as ScanFragment

    fun queue(main: MainActivity) = main.currentBarcodeController!!.correspondingConnectQueue

    fun rows(main: MainActivity) = main.currentBarcodeController!!.listFragment.barcodes

    fun row(main: MainActivity, index: Int): RecyclerView.ViewHolder {
        val list = main.currentBarcodeController!!.listFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idle()
        return list.findViewHolderForAdapterPosition(index)!!
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick().also { idle() }
}
