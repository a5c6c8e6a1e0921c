/*
 * Text segment made of a frame holding one centred TextView, usable with
 * SegmentedControl.setSegmentedItems. Background and selection act on the frame, while text colour
 * and enabled state also reach the inner text view; setText changes only the text.
 */
package com.renvinia.clzscanner.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SegmentedItemFormatText extends FrameLayout implements SegmentedItem {

    private final TextView textView;

    public SegmentedItemFormatText(Context context) {
        super(context);
        // Each constructor creates the text view before init, which adds it to the frame; the
        // field is final, so it can only be set here.
        textView = new TextView(getContext());
        this.init();
    }

    public SegmentedItemFormatText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(getContext());
        this.init();
    }

    public SegmentedItemFormatText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(getContext());
        this.init();
    }

    private void init() {
        this.textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // In dip, this 14 is not scaled by the font setting.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.addView(this.textView);
    }

    public View getView() {
        return this;
    }

    public void setBg(Drawable backgroundDrawable) {
        this.setBackgroundDrawable(backgroundDrawable);
    }

    public void setTintColor(ColorStateList tintColor) {
        // The whole ColorStateList is used, so the text colour can follow the text view's own
        // states.
        this.textView.setTextColor(tintColor);
    }

    public void setIsSelected(boolean isSelected) {
        // ViewGroup passes the selected state on to its children, so the text view is marked
        // selected too.
        this.setSelected(isSelected);
    }

    public void setIsEnabled(boolean isEnabled) {
        // A ViewGroup doesn't pass the enabled state to its children, hence the separate call on
        // the text view.
        this.setEnabled(isEnabled);
        this.textView.setEnabled(isEnabled);
    }

    public final void setText(String text) {
        this.textView.setText(text);
    }
}
