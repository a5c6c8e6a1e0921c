/*
 * Draws L-shaped viewfinder brackets using eight plain child views, a horizontal bar and a
 * vertical bar in each corner. Each constructor creates the bars, adds them, sizes them and colors
 * them white. onSizeChanged sizes them again because their length depends on the current height.
 * setColor can recolor all eight at any time.
 */
package com.renvinia.clzscanner.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.renvinia.clzscanner.util.DisplayUtils;

/**
 * Frame layout that draws view finder corner markers into its top left/right and bottom left/right corners.
 */
public final class ViewFinderFrameLayout extends FrameLayout {


    /**
     * Each corner has one horizontal and one vertical bar. All eight are created in every
     * constructor and never replaced.
     */
    private final View topLeftHorizontal;


    private final View topLeftVertical;


    private final View topRightHorizontal;


    private final View topRightVertical;


    private final View bottomLeftHorizontal;


    private final View bottomLeftVertical;


    private final View bottomRightHorizontal;


    private final View bottomRightVertical;


    public ViewFinderFrameLayout(Context context) {
        super(context);

        this.topLeftHorizontal = new View(getContext());
        this.topLeftVertical = new View(getContext());
        this.topRightHorizontal = new View(getContext());
        this.topRightVertical = new View(getContext());
        this.bottomLeftHorizontal = new View(getContext());
        this.bottomLeftVertical = new View(getContext());
        this.bottomRightHorizontal = new View(getContext());
        this.bottomRightVertical = new View(getContext());

        // The bars are the first children, so children added later, such as ones inflated from
        // XML, draw on top of them.
        addView(this.topLeftHorizontal);
        addView(this.topLeftVertical);
        addView(this.topRightHorizontal);
        addView(this.topRightVertical);
        addView(this.bottomLeftHorizontal);
        addView(this.bottomLeftVertical);
        addView(this.bottomRightHorizontal);
        addView(this.bottomRightVertical);

        // Before the first layout pass getHeight() returns 0, so the length computed here is not
        // final. onSizeChanged recomputes it once the real height is known.
        layout();

        // White is the starting color; setColor can change it later.
        setColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Inflation from XML uses this constructor; its setup matches the other two.
     */
    public ViewFinderFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.topLeftHorizontal = new View(getContext());
        this.topLeftVertical = new View(getContext());
        this.topRightHorizontal = new View(getContext());
        this.topRightVertical = new View(getContext());
        this.bottomLeftHorizontal = new View(getContext());
        this.bottomLeftVertical = new View(getContext());
        this.bottomRightHorizontal = new View(getContext());
        this.bottomRightVertical = new View(getContext());

        addView(this.topLeftHorizontal);
        addView(this.topLeftVertical);
        addView(this.topRightHorizontal);
        addView(this.topRightVertical);
        addView(this.bottomLeftHorizontal);
        addView(this.bottomLeftVertical);
        addView(this.bottomRightHorizontal);
        addView(this.bottomRightVertical);

        layout();

        setColor(Color.parseColor("#FFFFFF"));
    }

    public ViewFinderFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        this.topLeftHorizontal = new View(getContext());
        this.topLeftVertical = new View(getContext());
        this.topRightHorizontal = new View(getContext());
        this.topRightVertical = new View(getContext());
        this.bottomLeftHorizontal = new View(getContext());
        this.bottomLeftVertical = new View(getContext());
        this.bottomRightHorizontal = new View(getContext());
        this.bottomRightVertical = new View(getContext());

        addView(this.topLeftHorizontal);
        addView(this.topLeftVertical);
        addView(this.topRightHorizontal);
        addView(this.topRightVertical);
        addView(this.bottomLeftHorizontal);
        addView(this.bottomLeftVertical);
        addView(this.bottomRightHorizontal);
        addView(this.bottomRightVertical);

        layout();

        setColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Sizes all eight bars. Each is 8 dp thick, converted to pixels, and a quarter of the height
     * inside the top and bottom padding long. For example, a height of 1000 px with 20 px padding
     * at top and bottom gives (1000 - 40) * 25 / 100 = 240 px. Width plays no part, so horizontal
     * bars are as long as vertical ones on any shape.
     */
    private void layout() {
        int thickness = DisplayUtils.Companion.convertDpToPixel(8);
        // Multiplying before dividing keeps precision in integer math: 999 * 25 / 100 gives 249,
        // while 999 / 100 * 25 would give 225.
        int barLength = (getHeight() - (getPaddingTop() + getPaddingBottom())) * 25 / 100;

        // Horizontal bars get barLength by thickness and vertical bars thickness by barLength.
        // Both bars in a pair share a gravity, so they meet in the same corner as an L.
        setBarThickness(this.topLeftHorizontal,
            new FrameLayout.LayoutParams(barLength, thickness),
            Gravity.TOP | Gravity.LEFT);
        setBarLength(this.topLeftVertical,
            new FrameLayout.LayoutParams(thickness, barLength),
            Gravity.TOP | Gravity.LEFT);

        setBarThickness(this.topRightHorizontal,
            new FrameLayout.LayoutParams(barLength, thickness),
            Gravity.TOP | Gravity.RIGHT);
        setBarLength(this.topRightVertical,
            new FrameLayout.LayoutParams(thickness, barLength),
            Gravity.TOP | Gravity.RIGHT);

        setBarThickness(this.bottomLeftHorizontal,
            new FrameLayout.LayoutParams(barLength, thickness),
            Gravity.BOTTOM | Gravity.LEFT);
        setBarLength(this.bottomLeftVertical,
            new FrameLayout.LayoutParams(thickness, barLength),
            Gravity.BOTTOM | Gravity.LEFT);

        setBarThickness(this.bottomRightHorizontal,
            new FrameLayout.LayoutParams(barLength, thickness),
            Gravity.BOTTOM | Gravity.RIGHT);
        setBarLength(this.bottomRightVertical,
            new FrameLayout.LayoutParams(thickness, barLength),
            Gravity.BOTTOM | Gravity.RIGHT);
    }

    /**
     * Sets the gravity and applies the new params to the bar, replacing any earlier ones.
     * setBarLength below does exactly the same.
     */
    private void setBarThickness(View view, FrameLayout.LayoutParams layoutParams, int gravity) {
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    private void setBarLength(View view, FrameLayout.LayoutParams layoutParams, int gravity) {
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    /**
     * This runs on every size change, including the first move from 0, and it is what gives the
     * bars their real length.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layout();
    }

    /**
     * Sets the background of every bar to a packed ARGB color, such as a value from
     * Color.parseColor.
     */
    public final void setColor(int color) {
        this.topLeftHorizontal.setBackgroundColor(color);
        this.topLeftVertical.setBackgroundColor(color);
        this.topRightHorizontal.setBackgroundColor(color);
        this.topRightVertical.setBackgroundColor(color);
        this.bottomLeftHorizontal.setBackgroundColor(color);
        this.bottomLeftVertical.setBackgroundColor(color);
        this.bottomRightHorizontal.setBackgroundColor(color);
        this.bottomRightVertical.setBackgroundColor(color);
    }

}
