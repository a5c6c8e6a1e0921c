package com.renvinia.clzscanner.settings;

import O.WindowInsetsCompat;

import W3.Function3;

import android.view.View;

import com.renvinia.clzscanner.util.InitialPadding;

/**
 * Casts its three arguments in view, insets, padding order and forwards them to
 * SettingsActivity.applyWindowInsets.
 */
public final /* synthetic */ class SettingsInsetsListener implements Function3 {
    @Override
    public final Object invoke(Object view, Object windowInsetsCompat, Object initialPadding) {
        return SettingsActivity.applyWindowInsets((View) view, (WindowInsetsCompat) windowInsetsCompat, (InitialPadding) initialPadding);
    }
}
