/*
 * Applies inset padding through static MainActivity helpers and holds no target. Kind 0 pads for
 * the top inset and any other kind pads for the bottom inset.
 */
package com.renvinia.clzscanner.main;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import android.view.View;

import com.renvinia.clzscanner.util.InitialPadding;

/**
 * Applies window inset padding through {@link MainActivity} depending on the kind.
 */
public final class PaddingHandler implements Function3 {

    public final int kind;

    public PaddingHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object viewObject, Object insetsObject, Object paddingObject) {
        // The arguments are cast inside each case, so they must be a View, a WindowInsetsCompat
        // and an InitialPadding, in that order. The helper's return value is passed back
        // unchanged.
        switch (kind) {
            case 0: return MainActivity.applyTopInsetPadding((View) viewObject, (WindowInsetsCompat) insetsObject,
                    (InitialPadding) paddingObject);
            default: return MainActivity.applyBottomInsetPadding((View) viewObject, (WindowInsetsCompat) insetsObject,
                    (InitialPadding) paddingObject);
        }
    }

}
