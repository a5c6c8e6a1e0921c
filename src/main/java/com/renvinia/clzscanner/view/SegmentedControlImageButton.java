/*
 * Image button segment that setImageResourceIds creates for SegmentedControl. The control sets its
 * background and icon tint through the SegmentedItem methods, and its selected state decides which
 * shape of that background is drawn.
 */
package com.renvinia.clzscanner.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.core.widget.ImageViewCompat;

public final class SegmentedControlImageButton extends AppCompatImageButton implements SegmentedItem {
    public SegmentedControlImageButton(Context context) {
        super(context, null);
        this.init();
    }

    public SegmentedControlImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public SegmentedControlImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
    }

    public View getView() {
        return this;
    }

    public void setBg(Drawable backgroundDrawable) {
        // Replaces the whole background, including the button's default one.
        this.setBackgroundDrawable(backgroundDrawable);
    }

    public void setTintColor(ColorStateList tintColor) {
        // Icon tint is applied through ImageViewCompat for the given ColorStateList.
        ImageViewCompat.setImageTintList(this, tintColor);
    }

    public void setIsSelected(boolean isSelected) {
        // The selected state is what the control's StateListDrawable matches to show the selected
        // shape.
        this.setSelected(isSelected);
    }

    public void setIsEnabled(boolean isEnabled) {
        this.setEnabled(isEnabled);
    }
}
