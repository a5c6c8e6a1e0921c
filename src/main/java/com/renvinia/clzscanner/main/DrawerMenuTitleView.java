package com.renvinia.clzscanner.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvinia.clzscanner.util.DisplayUtils;

/**
 * Drawer section heading: inflates its layout into itself, full width, 48 dp tall.
 */
public final class DrawerMenuTitleView extends FrameLayout {
    private final TextView titleTextView;

    public DrawerMenuTitleView(Context context, String title) {
        super(context, null);
        LayoutInflater.from(context).inflate(2131427392, this, true);
        this.titleTextView = (TextView) this.findViewById(2131231290);
        this.titleTextView.setText(title);
        this.setLayoutParams(new LayoutParams(-1, DisplayUtils.Companion.convertDpToPixel(48)));
    }
}
