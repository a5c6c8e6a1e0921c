package com.renvinia.clzscanner.main;

import O.w0_2;

import android.view.View;

import com.renvinia.clzscanner.util.InitialPadding;

/**
 * Applies window inset padding through {@link MainActivity} depending on the kind.
 */
public final class PaddingHandler implements W3.q_2 {

    /**
     * 0 pads for the top inset; any other value pads for the bottom inset. Unlike PaddingApplier,
     * no target instance is needed.
     */
    public final int kind;

    public PaddingHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object h(Object viewObject, Object insetsObject, Object paddingObject) {
        switch (kind) {
            case 0: return MainActivity.applyTopInsetPadding((View) viewObject, (w0_2) insetsObject,
                    (InitialPadding) paddingObject);
            default: return MainActivity.applyBottomInsetPadding((View) viewObject, (w0_2) insetsObject,
                    (InitialPadding) paddingObject);
        }
    }

}
