/*
 * Adapts SettingsActivity.applyWindowInsets to Kotlin's three-argument function type by casting
 * each untyped argument and returning its result unchanged.
 */
package com.renvinia.clzscanner.settings;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import android.view.View;

import com.renvinia.clzscanner.util.InitialPadding;

public final class SettingsInsetsListener implements Function3 {
    @Override
    public final Object invoke(Object view, Object windowInsetsCompat, Object initialPadding) {
        // The casts throw ClassCastException if the arguments arrive in another order or with
        // other types.
        return SettingsActivity.applyWindowInsets((View) view, (WindowInsetsCompat) windowInsetsCompat, (InitialPadding) initialPadding);
    }
}
