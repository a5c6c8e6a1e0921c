/*
 * Hosts the settings screen. It adds a SettingsFragment under a fixed tag unless one already
 * exists, and hands that fragment the application's AppContainer. The attach listener registered
 * before super.onCreate covers fragments the system restores, and the direct assignment covers
 * newly created ones. The toolbar serves as the action bar, with an up arrow that acts like back,
 * and the app bar's top padding is enlarged by the top window inset.
 */
package com.renvinia.clzscanner.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updatePadding
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.databinding.ActivityPreferencesBinding
import com.renvinia.clzscanner.util.doOnApplyWindowInsetsPadding

class SettingsActivity : AppCompatActivity() {

    private lateinit var appContainer: AppContainer
    private lateinit var binding: ActivityPreferencesBinding

    private var settingsFragment: SettingsFragment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Read before super.onCreate so the container is ready when a restored fragment attaches
        // during that call.
        appContainer = (application as CLZScannerApplication).appContainer
        // A fragment restored on recreation builds its preferences inside super.onCreate, so it
        // gets the container as it is attached.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> (fragment as? SettingsFragment)?.appContainer = appContainer }

        super.onCreate(savedInstanceState)

        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.title = "Settings"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Looking up by tag avoids adding a second fragment after recreation, when the restored
        // one already sits in the container.
        var preferenceFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_SETTINGS) as? SettingsFragment

        if (preferenceFragment == null) {
            preferenceFragment = SettingsFragment()

            supportFragmentManager.beginTransaction().apply {
                add(R.id.preference_container, preferenceFragment, FRAGMENT_TAG_SETTINGS)
                commit()
            }
        }

        preferenceFragment.appContainer = appContainer
        settingsFragment = preferenceFragment

        // Keep the app bar clear of the top window insets.
        findViewById<View>(R.id.appBarLayout).doOnApplyWindowInsetsPadding { v, windowInsets, initialPadding ->
            val insets = windowInsets.getInsets(519)

            val pxLeft = v.paddingLeft
            // Top padding is initialPadding.top plus the inset, so 8 plus 24 gives 32, while the
            // other sides keep their current padding.
            val pxTop = initialPadding.top + insets.top
            val pxRight = v.paddingRight
            val pxBottom = v.paddingBottom

            v.updatePadding(left = pxLeft, top = pxTop, right = pxRight, bottom = pxBottom)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home item is the up arrow enabled in onCreate, and it is routed to the same handling
        // as the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val FRAGMENT_TAG_SETTINGS = "FRAGMENT_TAG_SETTINGS"
    }
}
