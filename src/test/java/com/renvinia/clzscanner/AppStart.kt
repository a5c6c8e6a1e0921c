package com.renvinia.clzscanner

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: plays the host's part under Robolectric. The application is created
 * from the merged manifest, its content providers are started, the launcher activity is launched,
 * and every activity the app starts after it is followed; one that finishes hands its result back
 * to the activity that started it, which is resumed. Each screen is printed with its fragments and
 * texts and saved as target/screens/N-Activity.png.
 *
 * It also plays a new user's part: camera permission is allowed when asked, the login screen is
 * shown the QR code of the account "alice" (queue comic) and the main screen after it a comic's
 * barcode with its add-on (pictures from src/test/resources/pictures, through the camera stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val pictures = mutableListOf("LoginActivity" to "qr", "MainActivity" to "comic-addon")
    private val answered = HashSet<Any>()

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication() as CLZScannerApplication
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        println("Started application ${application.javaClass.name}")
        var intent: Intent? = application.packageManager.getLaunchIntentForPackage(application.packageName)
        val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()
        var screen = 0
        while (screen < 10) {
            if (intent != null) {
                val activityClass = try {
                    Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                } catch (e: ClassNotFoundException) {
                    return println("${intent.component!!.className} is not in the build yet")
                }
                stack.lastOrNull()?.first?.let { if (it.get().isFinishing) stack.removeAt(stack.size - 1).first.close() else it.pause() }
                showPicture(activityClass.simpleName)
                stack += Robolectric.buildActivity(activityClass, intent).setup() to intent
            }
            val (controller, started) = stack.last()
            val activity = controller.get()
            repeat(60) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(100)
                allowPermissions(controller)
            }
            screen++
            val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            println("Screen $screen: ${activity.javaClass.name} fragments ${fragments.map { it.javaClass.simpleName }}")
            println("  texts ${texts(activity.window.decorView)}")
            save(activity, File("target/screens/$screen-${activity.javaClass.simpleName}.png"))
            // Intents without a component (a permission request) are not screens of the app.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
            if (intent == null && activity.isFinishing && stack.size > 1) {
                stack.removeAt(stack.size - 1)
                controller.close()
                val (caller, _) = stack.last()
                shadowOf(caller.get()).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                showPicture(caller.get().javaClass.simpleName)
                caller.resume()
            } else if (intent == null) break
        }
        System.clearProperty("clz.camera.picture")
    }

    /** The user shows the camera the next picture if it is meant for this screen, else nothing. */
    private fun showPicture(screen: String) {
        System.clearProperty("clz.camera.picture")
        if (pictures.firstOrNull()?.first != screen) return
        val picture = javaClass.getResource("/pictures/${pictures.removeAt(0).second}.png")!!.path
        System.setProperty("clz.camera.picture", picture)
        println("  the user shows the camera $picture")
    }

    /** The user allows what the app asks for; the activity pauses while the question shows. */
    private fun allowPermissions(controller: ActivityController<out Activity>) {
        val activity = controller.get()
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (!answered.add(request)) return
        controller.pause()
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        controller.resume()
        println("  the user allows ${request.requestedPermissions.joinToString()}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
