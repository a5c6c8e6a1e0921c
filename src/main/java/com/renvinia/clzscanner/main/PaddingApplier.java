/*
 * Handles window insets: it receives a view, its WindowInsetsCompat and its InitialPadding as
 * untyped arguments and casts them. Kind 0 passes bottom-inset padding to a ListFragment target;
 * any other kind passes it to a MainActivity target for direct mode. The handler's return value is
 * passed back as is.
 */
package com.renvinia.clzscanner.main;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import android.view.View;

import com.renvinia.clzscanner.util.InitialPadding;

/**
 * Applies window inset padding through {@link ListFragment} or {@link MainActivity} depending on the kind.
 */
public final class PaddingApplier implements Function3 {

    public final int kind;

    public final Object target;

    public PaddingApplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object viewObject, Object insetsObject, Object paddingObject) {
        // All three arguments are cast before the switch, so a wrong argument type throws whatever
        // the kind is.
        int kind = this.kind;
        View view = (View) viewObject;
        WindowInsetsCompat insetsCompat = (WindowInsetsCompat) insetsObject;
        InitialPadding padding = (InitialPadding) paddingObject;
        switch (kind) {
            case 0:
                return ListFragment.applyBottomInsetPadding((ListFragment) this.target,
                        view, insetsCompat, padding);
            default:
                return MainActivity.applyBottomInsetPaddingForDirectMode(
                        (MainActivity) this.target, view, insetsCompat, padding);
        }
    }

}
