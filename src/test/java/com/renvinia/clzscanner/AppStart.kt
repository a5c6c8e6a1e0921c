package com.renvinia.clzscanner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: plays the host's part under Robolectric. The application is created
 * from the merged manifest, its content providers are started, the launcher activity is launched,
 * and every activity the app starts after it is followed. Each screen is printed with its fragments
 * and saved as target/screens/N-Activity.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication() as CLZScannerApplication
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        println("Started application ${application.javaClass.name}")
        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
        var screen = 0
        while (intent != null && screen < 10) {
            val activityClass = try {
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                return println("${intent.component!!.className} is not in the build yet")
            }
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)) }
            screen++
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            println("Screen $screen: ${activityClass.name} fragments ${fragments.map { it.javaClass.simpleName }}")
            save(activity, File("target/screens/$screen-${activityClass.simpleName}.png"))
            // Intents without a component (a permission request) are not screens of the app.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }
}
