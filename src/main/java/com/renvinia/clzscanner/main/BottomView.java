/*
 * A vertical LinearLayout that inflates its children from BottomViewBinding and reports a minimum
 * size in dp through ResizableController. The minimum depends on the ignoreMinimumSize flag and on
 * the current height of the bottomViewBar child, so its second component is measured live rather
 * than stored.
 */
package com.renvinia.clzscanner.main;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renvinia.clzscanner.databinding.BottomViewBinding;
import com.renvinia.clzscanner.util.DisplayUtils;

public final class BottomView
        extends LinearLayout
        implements ResizableController {
    private final BottomViewBinding binding;
    private boolean ignoreMinimumSize;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // vertical orientation set above already applies to them.
        this.binding = BottomViewBinding.inflate(LayoutInflater.from(context), this);
        // Animates children being added, removed or changing visibility.
        this.setLayoutTransition(new LayoutTransition());
    }

    public final BottomViewBinding getBinding() {
        return this.binding;
    }

    public final boolean getIgnoreMinimumSize() {
        return this.ignoreMinimumSize;
    }

    @Override
    public Size getMinimumSizeDp() {
        // The second component is the bar's height converted to dp; before layout getHeight()
        // returns 0, so the minimum is then 0 in that dimension too.
        if (this.ignoreMinimumSize) {
            return new Size(0, DisplayUtils.Companion.convertPixelsToDp(this.binding.bottomViewBar.getHeight()));
        }
        // With the flag off the first component is fixed at 220 instead of 0.
        return new Size(220, DisplayUtils.Companion.convertPixelsToDp(this.binding.bottomViewBar.getHeight()));
    }

    @Override
    public BottomView getResizableView() {
        return this;
    }

    public final void setIgnoreMinimumSize(boolean ignoreMinimumSize) {
        this.ignoreMinimumSize = ignoreMinimumSize;
    }
}
