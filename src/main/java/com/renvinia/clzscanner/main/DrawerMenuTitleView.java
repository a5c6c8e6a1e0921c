/*
 * A full-width title row: it inflates drawer_menu_title_view into itself, writes the given text
 * into its titleTextView, and sets a height of convertDpToPixel(48).
 */
package com.renvinia.clzscanner.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvinia.clzscanner.R;
import com.renvinia.clzscanner.util.DisplayUtils;

public final class DrawerMenuTitleView extends FrameLayout {
    private final TextView titleTextView;

    public DrawerMenuTitleView(Context context, String title) {
        super(context, null);
        // Passing true attaches the inflated layout as a child of this FrameLayout, which lets
        // findViewById below reach titleTextView.
        LayoutInflater.from(context).inflate(R.layout.drawer_menu_title_view, this, true);
        this.titleTextView = (TextView) this.findViewById(R.id.titleTextView);
        this.titleTextView.setText(title);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.Companion.convertDpToPixel(48)));
    }
}
