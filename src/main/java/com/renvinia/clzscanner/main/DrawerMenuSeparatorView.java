/*
 * A full-width divider line drawn with the list_divider drawable as its background, given
 * LinearLayout params with a height of convertDpToPixel(1).
 */
package com.renvinia.clzscanner.main;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.renvinia.clzscanner.R;
import com.renvinia.clzscanner.util.DisplayUtils;

public final class DrawerMenuSeparatorView extends View {
    public DrawerMenuSeparatorView(Context context) {
        super(context, null);
        this.setBackgroundResource(R.drawable.list_divider);
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.Companion.convertDpToPixel(1)));
    }
}
