/*
 * Image-only segment for SegmentedControl.setSegmentedItems, with no padding or scaling set here.
 * The control styles it through the SegmentedItem methods, tinting the icon and swapping its
 * background by selected state.
 */
package com.renvinia.clzscanner.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.widget.ImageViewCompat;

public final class SegmentedItemImage extends AppCompatImageView implements SegmentedItem {
    public SegmentedItemImage(Context context) {
        super(context);
        this.init();
    }

    public SegmentedItemImage(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so no theme attribute supplies defaults.
        super(context, attrs, 0);
        this.init();
    }

    public SegmentedItemImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
    }

    public View getView() {
        return this;
    }

    public void setTintColor(ColorStateList tintColor) {
        // Icon tint is applied through ImageViewCompat for the given ColorStateList.
        ImageViewCompat.setImageTintList(this, tintColor);
    }

    public void setIsSelected(boolean isSelected) {
        // Selection picks which entry of the control's StateListDrawable background is drawn; the
        // icon tint is set separately by the control.
        this.setSelected(isSelected);
    }

    public void setIsEnabled(boolean isEnabled) {
        this.setEnabled(isEnabled);
    }

    public void setBg(Drawable backgroundDrawable) {
        // Sets the whole background, replacing any set in XML.
        this.setBackgroundDrawable(backgroundDrawable);
    }
}
