/*
 * Builds a horizontal row with an icon, a title and an optional detail text, inflated from
 * drawer_menu_view into this LinearLayout and made clickable through the given listener. The
 * detail view is hidden whenever its text is empty and shown otherwise, and this check runs again
 * each time the text changes through setDetailText. On API 23 and newer, the theme's
 * selectableItemBackground becomes the row's foreground to show touch feedback.
 */
package com.renvinia.clzscanner.main;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvinia.clzscanner.R;
import com.renvinia.clzscanner.util.DisplayUtils;

public final class DrawerMenuView extends LinearLayout {
    private final ImageView iconImageView;
    private final TextView titleTextView;
    private final TextView detailTextView;

    public DrawerMenuView(Context context, int iconResourceId, String title, String detailText, View.OnClickListener onClickListener) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.drawer_menu_view, this, true);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.iconImageView = (ImageView) this.findViewById(R.id.iconImageView);
        this.titleTextView = (TextView) this.findViewById(R.id.titleTextView);
        this.detailTextView = (TextView) this.findViewById(R.id.detailTextView);
        this.iconImageView.setImageResource(iconResourceId);
        this.titleTextView.setText(title);
        this.detailTextView.setText(detailText);
        // Runs after setText so that a null or empty detail text collapses its view at once.
        this.updateDetailTextVisibility();
        this.setOnClickListener(onClickListener);
        TypedValue mValue = new TypedValue();
        // With resolveRefs true, mValue.resourceId receives the drawable resource the theme
        // attribute points to.
        this.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, mValue, true);
        // View.setForeground exists only from API 23, so older devices get no touch highlight from
        // this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setForeground(context.getDrawable(mValue.resourceId));
        }

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.Companion.convertDpToPixel(48)));
    }

    /**
     * GONE rather than INVISIBLE, so an empty detail takes no space in the row.
     */
    private final void updateDetailTextVisibility() {
        CharSequence detailText = this.detailTextView.getText();
        if (detailText != null && detailText.length() != 0) {
            this.detailTextView.setVisibility(View.VISIBLE);
        } else {
            this.detailTextView.setVisibility(View.GONE);
        }
    }

    public final void setDetailText(String detailText) {
        this.detailTextView.setText(detailText);
        this.updateDetailTextVisibility();
    }

    public final void setImageResource(int imageResourceId) {
        this.iconImageView.setImageResource(imageResourceId);
    }

    public final void setTitleText(String titleText) {
        this.titleTextView.setText(titleText);
    }
}
