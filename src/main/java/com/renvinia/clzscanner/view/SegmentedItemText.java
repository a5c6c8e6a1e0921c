/*
 * Implements SegmentedItem on a plain TextView, so each setter forwards straight to the view's own
 * state: background, text color, selected flag and enabled flag.
 */
package com.renvinia.clzscanner.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Text segment: the TextView itself takes the background and the tint.
 */
public final class SegmentedItemText extends TextView implements SegmentedItem {

    public SegmentedItemText(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    public void setBg(Drawable backgroundDrawable) {
        this.setBackground(backgroundDrawable);
    }

    /**
     * The tint becomes the text color, so a ColorStateList can switch colors as the selected and
     * enabled states below change.
     */
    public void setTintColor(ColorStateList tintColor) {
        this.setTextColor(tintColor);
    }

    public void setIsSelected(boolean isSelected) {
        this.setSelected(isSelected);
    }

    public void setIsEnabled(boolean isEnabled) {
        this.setEnabled(isEnabled);
    }
}
