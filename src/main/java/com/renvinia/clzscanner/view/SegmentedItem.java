/*
 * Contract SegmentedControl uses to place, style, select and enable a segment through its view,
 * background and tint.
 */
package com.renvinia.clzscanner.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface SegmentedItem {

    View getView();

    public void setBg(Drawable backgroundDrawable);

    public void setTintColor(ColorStateList tintColor);

    void setIsSelected(boolean isSelected);

    void setIsEnabled(boolean isEnabled);
}
