/*
 * Splash screen that goes edge-to-edge and reads the stored last-run version code from the app
 * container's preferences. In onResume it hands off to MainActivity and finishes itself when
 * startApp is true. The flag is set in onCreate, so onResume depends on onCreate having run first.
 */
package com.renvinia.clzscanner

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.renvinia.clzscanner.databinding.ActivitySplashBinding
import com.renvinia.clzscanner.main.MainActivity
import com.renvinia.clzscanner.util.ContextUtils
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.runBlocking

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var startApp: Boolean = true
    lateinit var appContainer: AppContainer
        private set

    /**
     * Finishing right after starting MainActivity takes the splash screen off the back stack, so
     * Back does not return to it.
     */
    private fun finishAndStartMainActivtity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate. The cast throws ClassCastException unless the
        // application class is CLZScannerApplication.
        appContainer = (application as CLZScannerApplication).appContainer

        // Passing false lets the layout draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // link the activity with the toolbar
        setSupportActionBar(binding.toolbar)

        binding.fab.setOnClickListener {
            Snackbar.make(it, "Replace with your own action", Snackbar.LENGTH_LONG)
                // resource id of the view the snackbar is anchored to
                .setAnchorView(R.id.fab)
                .setAction("Action", null)
                .show()
        }

        val versionCode = ContextUtils.getLongVersionCode(this)
        var lastRunVersionCode = 0L
        // runBlocking makes onCreate wait for the suspend preference read, so the comparison below
        // sees the stored value.
        runBlocking {
            lastRunVersionCode = appContainer.prefs.getLastRunVersionCode()
        }
        // A stored 0 is treated as no recorded run. For example, stored 12 with current 12 passes,
        // while stored 11 with current 12 does not.
        if (lastRunVersionCode != 0L && lastRunVersionCode >= versionCode) {
            startApp = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (startApp) {
            finishAndStartMainActivtity()
        }
    }
}
