/*
 * Builds a row of segments from strings, image resources or caller-supplied SegmentedItem views,
 * and keeps one of them selected. Each builder replaces the child views and the segment list, then
 * calls setTintsAndBackgrounds. That gives every segment a StateListDrawable whose selected and
 * default shapes differ only in fill colour, with the outer corners rounded on the first and last
 * segments. A click, or setSelectedIndex, goes through setSelection, which marks that segment
 * selected, clears the rest and restyles the row; only clicks then report the index to the
 * listener. Size and colour fields are read only when building or restyling, so set them before
 * building.
 */
package com.renvinia.clzscanner.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.renvinia.clzscanner.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SegmentedControl extends LinearLayout {

    /**
     * Segments in display order; a click's index and getSelectedIndex both refer to positions in
     * this list. It starts as an empty immutable list, so a restyle before any builder loops over
     * nothing.
     */
    private List<? extends SegmentedItem> segmentedItems = Collections.emptyList();
    /**
     * Width in dp applied to each segment by setOptionStrings and setImageResourceIds; zero or
     * less leaves the width to the layout. setSegmentedItems takes its own width argument instead.
     */
    private int fixedWidthDp;

    private OnSegmentSelectedListener onSegmentSelectedListener;

    /**
     * Text size and padding are read only in setOptionStrings; corner radius and stroke width are
     * read in setTintsAndBackgrounds. Changing any of them shows nothing until one of those runs
     * again.
     */
    private float textSizeDp;
    private float cornerRadiusDp;
    private float strokeWidthDp;
    /**
     * Only the default colour of the two background lists is used for fills, while the two tint
     * lists are handed to the segments whole, so their state colours still apply.
     */
    private ColorStateList itemTintColor;
    private ColorStateList itemBackgroundColor;
    private ColorStateList selectedItemTintColor;
    private ColorStateList selectedItemBackgroundColor;
    /**
     * Stroke colour for every segment shape; the transparent default from init hides the 1dp
     * stroke.
     */
    private ColorStateList borderColor;

    private float textPaddingVerticalDp;
    private float textPaddingHorizontalDp;

    /**
     * Last segment passed to setSelection. Builders don't clear it, so after a rebuild it can
     * point at a view that is no longer in segmentedItems.
     */
    private SegmentedItem selectedSegmentedItem;

    /**
     * Immutable pair of an image resource id and a text.
     */
    public static final class ImageText {

        private final int imageResourceId;
        private final String text;

        public ImageText(int imageResourceId, String text) {
            this.imageResourceId = imageResourceId;
            this.text = text;
        }

        public final int getImageResourceId() {
            return imageResourceId;
        }

        public final String getText() {
            return text;
        }
    }

    /**
     * Receives the clicked segment's position after selection and styling are updated;
     * setSelectedIndex doesn't call it.
     */
    public interface OnSegmentSelectedListener {
        void onSegmentSelected(int index);
    }

    public SegmentedControl(Context context) {
        super(context);
        init();
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SegmentedControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors; it only sets defaults, and with no segments yet nothing is
     * styled here.
     */
    private void init() {
        this.textSizeDp = 12.0f;
        this.cornerRadiusDp = 8.0f;
        this.strokeWidthDp = 1.0f;
        this.itemTintColor = ColorStateList.valueOf(Color.BLUE);
        this.itemBackgroundColor = ColorStateList.valueOf(Color.TRANSPARENT);
        this.selectedItemTintColor = ColorStateList.valueOf(Color.WHITE);
        this.selectedItemBackgroundColor = ColorStateList.valueOf(Color.BLUE);
        this.borderColor = ColorStateList.valueOf(Color.TRANSPARENT);
        this.textPaddingVerticalDp = 8.0f;
        this.textPaddingHorizontalDp = 8.0f;
    }

    /**
     * Marks the given item selected before clearing the others, so the equality check skips
     * exactly that item. The restyle then swaps tint colours, because tint is chosen by matching
     * selectedSegmentedItem, while backgrounds follow the view's selected state through the
     * StateListDrawable.
     */
    private final void setSelection(SegmentedItem segmentedItem) {
        segmentedItem.setIsSelected(true);
        this.selectedSegmentedItem = segmentedItem;

        for (SegmentedItem si : this.segmentedItems) {
            if (!Objects.equals(si, segmentedItem)) {
                si.setIsSelected(false);
            }
        }

        setTintsAndBackgrounds();
    }

    public final float getTextSizeDp() {
        return this.textSizeDp;
    }

    /**
     * Takes effect for the text segments made by the next setOptionStrings call.
     */
    public final void setTextSizeDp(float textSizeDp) {
        this.textSizeDp = textSizeDp;
    }

    public final float getCornerRadiusDp() {
        return this.cornerRadiusDp;
    }

    /**
     * Used on the next restyle, which runs on selection, setTintColors or any builder.
     */
    public final void setCornerRadiusDp(float cornerRadiusDp) {
        this.cornerRadiusDp = cornerRadiusDp;
    }

    public final float getStrokeWidthDp() {
        return this.strokeWidthDp;
    }

    public final void setStrokeWidthDp(float strokeWidthDp) {
        this.strokeWidthDp = strokeWidthDp;
    }

    public final float getTextPaddingVerticalDp() {
        return this.textPaddingVerticalDp;
    }

    public final void setTextPaddingVerticalDp(float textPaddingVerticalDp) {
        this.textPaddingVerticalDp = textPaddingVerticalDp;
    }

    public final float getTextPaddingHorizontalDp() {
        return this.textPaddingHorizontalDp;
    }

    public final void setTextPaddingHorizontalDp(float textPaddingHorizontalDp) {
        this.textPaddingHorizontalDp = textPaddingHorizontalDp;
    }

    public final int getFixedWidthDp() {
        return this.fixedWidthDp;
    }

    public final void setFixedWidthDp(int fixedWidthDp) {
        this.fixedWidthDp = fixedWidthDp;
    }

    /**
     * Three-colour form: each int is wrapped in a single-colour ColorStateList.
     */
    public final void setTintColors(int selectedItemTintColor,
                                           int selectedBackgroundTintColor,
                                           int itemTintColor) {
        setTintColors(ColorStateList.valueOf(selectedItemTintColor),
                ColorStateList.valueOf(selectedBackgroundTintColor),
                ColorStateList.valueOf(itemTintColor));
    }

    /**
     * The selected background also becomes the border colour, so with this form the stroke always
     * matches the selected fill; the unselected background keeps its current value.
     */
    public final void setTintColors(ColorStateList selectedItemTintColor,
                                           ColorStateList selectedBackgroundTintColor,
                                           ColorStateList itemTintColor) {
        this.selectedItemTintColor = selectedItemTintColor;
        this.itemTintColor = itemTintColor;
        this.selectedItemBackgroundColor = selectedBackgroundTintColor;
        this.borderColor = selectedBackgroundTintColor;
        setTintsAndBackgrounds();
    }

    /**
     * Five-colour form in the order item tint, item background, selected tint, selected
     * background, border; each int becomes a single-colour list.
     */
    public final void setTintColors(int itemTintColor,
                                           int itemBackgroundColor,
                                           int selectedItemTintColor,
                                           int selectedItemBackgroundColor,
                                           int borderTintColor) {
        setTintColors(ColorStateList.valueOf(itemTintColor),
                ColorStateList.valueOf(itemBackgroundColor),
                ColorStateList.valueOf(selectedItemTintColor),
                ColorStateList.valueOf(selectedItemBackgroundColor),
                ColorStateList.valueOf(borderTintColor));
    }

    /**
     * Sets every colour independently and restyles at once.
     */
    public final void setTintColors(ColorStateList itemTintColor,
                                           ColorStateList itemBackgroundColor,
                                           ColorStateList selectedTintColor,
                                           ColorStateList selectedBackgroundColor,
                                           ColorStateList borderColor) {
        this.itemTintColor = itemTintColor;
        this.itemBackgroundColor = itemBackgroundColor;
        this.selectedItemTintColor = selectedTintColor;
        this.selectedItemBackgroundColor = selectedBackgroundColor;
        this.borderColor = borderColor;
        setTintsAndBackgrounds();
    }

    /**
     * Rebuilds each segment's background and tint from the current fields. The selected entry is
     * added before the wildcard because a StateListDrawable picks the first entry that matches,
     * and the wildcard matches every state. Both shapes share one stroke, so only the fill changes
     * on selection.
     */
    private final void setTintsAndBackgrounds() {
        // Example: 8dp corners and a 1dp stroke at density 2.0 give 16px and 2px; the stroke is
        // cast to int, so 1dp at density 1.5 (1.5px) becomes 1px.
        float cornerRadiusPixels = getPxForDp(this.cornerRadiusDp);
        float strokeWidthPixels = getPxForDp(this.strokeWidthDp);

        // A gradient whose two stops are the same colour draws as a solid fill.
        int[] selectedColors = new int[]{this.selectedItemBackgroundColor.getDefaultColor(), this.selectedItemBackgroundColor.getDefaultColor()};
        int[] defaultColors = new int[]{this.itemBackgroundColor.getDefaultColor(), this.itemBackgroundColor.getDefaultColor()};

        for (SegmentedItem segmentedItem : this.segmentedItems) {
            // Items are matched against the first and last entries by equals, so the first branch
            // wins when there is one item, which then gets only its left corners rounded. An empty
            // list never reaches get(0).
            if (Objects.equals(segmentedItem, this.segmentedItems.get(0))) {
                // first item
                GradientDrawable drawableSelected = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, selectedColors);
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left;
                // here only the two left corners are rounded.
                drawableSelected.setCornerRadii(new float[]{cornerRadiusPixels, cornerRadiusPixels, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadiusPixels, cornerRadiusPixels});
                drawableSelected.setStroke((int) strokeWidthPixels, this.borderColor);

                GradientDrawable drawableDefault = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, defaultColors);
                drawableDefault.setCornerRadii(new float[]{cornerRadiusPixels, cornerRadiusPixels, 0.0f, 0.0f, 0.0f, 0.0f, cornerRadiusPixels, cornerRadiusPixels});
                drawableDefault.setStroke((int) strokeWidthPixels, this.borderColor);

                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
                stateListDrawable.addState(StateSet.WILD_CARD, drawableDefault);

                segmentedItem.setBg(stateListDrawable);

            } else if (Objects.equals(segmentedItem, this.segmentedItems.get(this.segmentedItems.size() - 1))) {
                // last item
                GradientDrawable drawableSelected = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, selectedColors);
                // Only the top-right and bottom-right corners are rounded, closing the right end
                // of the row.
                drawableSelected.setCornerRadii(new float[]{0.0f, 0.0f, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, 0.0f, 0.0f});
                drawableSelected.setStroke((int) strokeWidthPixels, this.borderColor);

                GradientDrawable drawableDefault = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, defaultColors);
                drawableDefault.setCornerRadii(new float[]{0.0f, 0.0f, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, cornerRadiusPixels, 0.0f, 0.0f});
                drawableDefault.setStroke((int) strokeWidthPixels, this.borderColor);

                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
                stateListDrawable.addState(StateSet.WILD_CARD, drawableDefault);

                segmentedItem.setBg(stateListDrawable);

            } else {
                // middle items
                GradientDrawable drawableSelected = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, selectedColors);
                // No radii are set, so middle segments keep square corners.
                drawableSelected.setStroke((int) strokeWidthPixels, this.borderColor);

                GradientDrawable drawableDefault = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, defaultColors);
                drawableDefault.setStroke((int) strokeWidthPixels, this.borderColor);

                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawableSelected);
                stateListDrawable.addState(StateSet.WILD_CARD, drawableDefault);

                segmentedItem.setBg(stateListDrawable);
            }

            // Tint depends on the stored selection, not the view state, so setSelection must
            // update selectedSegmentedItem before calling this.
            if (Objects.equals(segmentedItem, this.selectedSegmentedItem)) {
                segmentedItem.setTintColor(this.selectedItemTintColor);
            } else {
                segmentedItem.setTintColor(this.itemTintColor);
            }
        }
    }

    /**
     * Out-of-range indexes, including -1 and any index on an empty control, are ignored, and the
     * listener is not notified.
     */
    public final void setSelectedIndex(int index) {
        if (index >= 0 && index < this.segmentedItems.size()) {
            setSelection(this.segmentedItems.get(index));
        }
    }

    /**
     * Returns -1 when nothing has been selected, and also when the stored selection is not in the
     * current list, as after a rebuild.
     */
    public final int getSelectedIndex() {
        if (this.selectedSegmentedItem != null) {
            return this.segmentedItems.indexOf(this.selectedSegmentedItem);
        }
        return -1;
    }

    public final OnSegmentSelectedListener getOnSegmentSelectedListener() {
        return this.onSegmentSelectedListener;
    }

    public final void setOnSegmentSelectedListener(OnSegmentSelectedListener listener) {
        this.onSegmentSelectedListener = listener;
    }

    /**
     * Replaces all segments with text items, one per string in iteration order. Paddings are
     * converted once, so 8dp at density 2.0 gives 16px on each side.
     */
    public final void setOptionStrings(Collection<String> strings) {
        removeAllViews();
        int hp = (int) getPxForDp(this.textPaddingHorizontalDp);
        int vp = (int) getPxForDp(this.textPaddingVerticalDp);

        List<SegmentedItem> items = new ArrayList<>();
        int index = 0;
        for (String s : strings) {
            SegmentedItemText item = new SegmentedItemText(getContext());
            // In dip, the size is not scaled by the user's font setting.
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSizeDp);
            item.setPadding(hp, vp, hp, vp);
            item.setGravity(Gravity.CENTER);
            item.setText(s);
            items.add(item);
            // Without a fixed width no layout params are set here, so addView gives the item the
            // layout's default params.
            if (this.fixedWidthDp > 0) {
                int layoutParamsWidthPx = DisplayUtils.Companion.convertDpToPixel(this.fixedWidthDp);
                item.setLayoutParams(new LinearLayout.LayoutParams(layoutParamsWidthPx, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            addView(item);
            // The index is copied into a final local because the lambda can't capture the changing
            // loop counter.
            final int itemIndex = index;
            item.setOnClickListener((v) -> onTextItemClick(this, item, itemIndex, v));
            index++;
        }

        // The list is stored before restyling, since setTintsAndBackgrounds works from this field.
        this.segmentedItems = items;
        setTintsAndBackgrounds();
    }

    /**
     * Click path for text items: selection and styling come first, then the listener, so a
     * listener that calls getSelectedIndex sees the new index.
     */
    private static final void onTextItemClick(SegmentedControl control, SegmentedItemText segmentedItem, int index, View view) {

        control.setSelection(segmentedItem);
        OnSegmentSelectedListener onSegmentSelectedListener = control.onSegmentSelectedListener;
        if (onSegmentSelectedListener != null) {
            onSegmentSelectedListener.onSegmentSelected(index);
        }
    }

    /**
     * Replaces all segments with image buttons, one per resource id, each loaded through the
     * context; unboxing means every element must be non-null.
     */
    public final void setImageResourceIds(List<Integer> imageResourceIds) {
        this.removeAllViews();
        List<SegmentedItem> segmentedItems = new ArrayList<>();
        int index = 0;

        for (int imageResId : imageResourceIds) {
            Drawable imageDrawable = this.getContext().getDrawable(imageResId);
            SegmentedControlImageButton item = new SegmentedControlImageButton(this.getContext());
            item.setImageDrawable(imageDrawable);
            segmentedItems.add(item);

            if (this.fixedWidthDp > 0) {
                int fixedWidthPx = DisplayUtils.Companion.convertDpToPixel(this.fixedWidthDp);
                item.setLayoutParams(new LinearLayout.LayoutParams(fixedWidthPx, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            this.addView(item);
            final int itemIndex = index;
            item.setOnClickListener((it) -> onImageButtonClick(this, item, itemIndex, it));
            index++;
        }

        this.segmentedItems = segmentedItems;
        this.setTintsAndBackgrounds();
    }

    /**
     * Same order as text clicks: select and restyle, then notify.
     */
    private static final void onImageButtonClick(SegmentedControl control, SegmentedControlImageButton segmentedItem, int index, View it) {
        control.setSelection(segmentedItem);
        OnSegmentSelectedListener onSegmentSelectedListener = control.onSegmentSelectedListener;
        if (onSegmentSelectedListener != null) {
            onSegmentSelectedListener.onSegmentSelected(index);
        }
    }

    public final float getPxForDp(float dp) {
        // For example, 8dp at density 2.0 gives 16px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Unlike the other builders, segments here fill the parent's height (MATCH_PARENT). The
     * given width does not update fixedWidthDp. The caller's list is stored as is, so later
     * changes to it affect styling and indexes.
     */
    public final void setSegmentedItems(List<? extends SegmentedItem> items, int fixedWidthDp) {
        // Old children are removed first; each item's own view is then added, and addView throws
        // if that view already has another parent.
        removeAllViews();
        int index = 0;

        for (SegmentedItem segmentedItem : items) {
            addView(segmentedItem.getView());
            if (fixedWidthDp > 0) {
                int fixedWidthPx = DisplayUtils.Companion.convertDpToPixel(fixedWidthDp);
                segmentedItem.getView().setLayoutParams(new LinearLayout.LayoutParams(fixedWidthPx, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                segmentedItem.getView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            final int itemIndex = index;
            // This replaces any click listener the caller had set on the item's view.
            segmentedItem.getView().setOnClickListener((v) -> onSegmentItemClick(this, segmentedItem, itemIndex, v));
            index++;
        }

        this.segmentedItems = items;
        setTintsAndBackgrounds();
    }

    /**
     * Same order as the other click paths: select and restyle, then notify.
     */
    private static final void onSegmentItemClick(SegmentedControl control, SegmentedItem segmentedItem, int index, View v) {
        control.setSelection(segmentedItem);
        OnSegmentSelectedListener onSegmentSelectedListener = control.onSegmentSelectedListener;
        if (onSegmentSelectedListener != null) {
            onSegmentSelectedListener.onSegmentSelected(index);
        }
    }

    /**
     * Returns the stored list itself through an unchecked cast: the caller's list after
     * setSegmentedItems, the immutable empty list before any builder, otherwise the list a builder
     * made.
     */
    public final List<SegmentedItem> getSegmentedItems() {
        return (List<SegmentedItem>) this.segmentedItems;
    }
}
