/*
 * Holds a SettingsFragment together with an int position as one immutable value, both fixed at
 * construction.
 */
package com.renvinia.clzscanner.settings;

public final class SettingsFragmentHolder {
    public final int position;
    public final SettingsFragment fragment;

    public SettingsFragmentHolder(SettingsFragment settingsFragment, int position) {
        this.position = position;
        this.fragment = settingsFragment;
    }
}
