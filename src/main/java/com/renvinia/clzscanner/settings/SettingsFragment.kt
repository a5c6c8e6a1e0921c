/*
 * Builds the settings screen in code: one category holding two checkboxes for scan sound and
 * vibration. Each box's checked state is filled in later from the first value of a preference
 * flow. Each click is written back through a setter on a separate scope. appContainer must be
 * assigned before onCreatePreferences runs, because the coroutines and listeners read it.
 */
package com.renvinia.clzscanner.settings

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat

import com.renvinia.clzscanner.AppContainer

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appContainer: AppContainer

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context: Context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)

        val category = PreferenceCategory(context).apply {
            setTitle("Barcode Scanning")
            isIconSpaceReserved = false
        }
        screen.addPreference(category)

        val soundPreference = CheckBoxPreference(context).apply {
            setTitle("Sound")
            setSummary("Play a sound when scanning a barcode")
            isIconSpaceReserved = false
            // Load the stored value asynchronously once the fragment is alive
            lifecycleScope.launch {
                // Setting isChecked from code does not call the change listener, so this load does
                // not write the value back.
                isChecked = appContainer.prefs.scanBeepEnabled.first()
            }
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener(
                ::soundPreferenceChanged
            )
        }
        val vibratePreference = CheckBoxPreference(context).apply {
            setTitle("Vibrate")
            setSummary("Vibrate when scanning a barcode")
            isIconSpaceReserved = false
            lifecycleScope.launch {
                isChecked = appContainer.prefs.scanVibrateEnabled.first()
            }
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener(
                ::vibratePreferenceChanged
            )
        }
        category.addPreference(soundPreference)
        category.addPreference(vibratePreference)

        preferenceScreen = screen
    }

    private fun soundPreferenceChanged(preference: Preference, newValue: Any?): Boolean {
        // A non-Boolean value is not stored, but true is still returned.
        if (newValue is Boolean) {
            appContainer.applicationIoScope.launch {
                appContainer.prefs.setScanBeepEnabled(newValue)
            }
        }
        // Returning true lets the checkbox show the new state at once, before the launched write
        // finishes.
        return true
    }

    private fun vibratePreferenceChanged(preference: Preference, newValue: Any?): Boolean {
        if (newValue is Boolean) {
            // Uses the same pattern as the sound setting, but writes the vibrate flag.
            appContainer.applicationIoScope.launch {
                appContainer.prefs.setScanVibrateEnabled(newValue)
            }
        }
        return true
    }
}
