/*
 * Lays out two child panes, each supplied by a ResizableController, on either side of a thin
 * separator, and lets the user move the split by dragging a handle view centered on that
 * separator. The split is one pixel offset, splitPosition, measured along the height in HORIZONTAL
 * mode (panes stacked) or along the width in VERTICAL mode (panes side by side). A touch on the
 * handle updates splitPosition and calls requestLayout. onMeasure then fills in a default position
 * if none is set, clamps it to both panes' minimum sizes and sizes the children, and onLayout
 * places them. The view is itself a ResizableController, so it can be nested as a pane of another
 * split view, reporting combined minimum sizes in dp.
 */
package com.renvinia.clzscanner.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class DraggableSplitView extends ViewGroup implements ResizableController {
    /**
     * Handle views for each orientation; updateDragView keeps at most one of them attached, the
     * one matching the current orientation.
     */
    private View horizontalDragView;
    private View verticalDragView;
    private DraggableSplitViewOrientation orientation;
    /**
     * One listener shared by both handles, created in each constructor so that it routes events to
     * handleDragTouch with this instance.
     */
    private final View.OnTouchListener dragOnTouchListener;
    /**
     * Thickness of the separator in dp. It goes through dpToPx wherever pixels are needed, but
     * getMinimumSizeDp adds it as dp.
     */
    private final int splitterWidthDp;
    /**
     * Pixel offset from this view's top (HORIZONTAL) or left (VERTICAL) edge where the first pane
     * ends and the separator begins. A value of -1 means not yet chosen, and onMeasure then
     * derives it from defaultSplitPercent.
     */
    private int splitPosition;
    private int lastLayedOutSplitPosition;
    /**
     * Fraction of the split axis given to the first pane when splitPosition is -1; for example,
     * 0.5 on a 1000 px wide VERTICAL view gives 500.
     */
    private double defaultSplitPercent;
    /**
     * True from a handle's ACTION_DOWN until its ACTION_UP or ACTION_CANCEL; move events are
     * ignored unless it is set.
     */
    private boolean isDragging;
    private ResizableController firstController;
    private ResizableController secondController;
    /**
     * It is placed in the gap between the panes but is never measured here, and onLayout places
     * nothing at all while it is null.
     */
    private View separator;
    /**
     * Optional observer; each callback is skipped while it is null.
     */
    private DraggableSplitViewListener listener;

    /**
     * All three constructors set the same defaults: vertical orientation, an unset split, a
     * half-way default, and a black separator added by initialize.
     */
    public DraggableSplitView(final Context context) {
        super(context);

        this.splitterWidthDp = 2;
        this.orientation = DraggableSplitViewOrientation.VERTICAL;
        this.splitPosition = -1;
        this.defaultSplitPercent = 0.5;
        this.dragOnTouchListener = (v, event) -> handleDragTouch(this, v, event);

        this.initialize();
    }

    public DraggableSplitView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        this.splitterWidthDp = 2;
        this.orientation = DraggableSplitViewOrientation.VERTICAL;
        this.splitPosition = -1;
        this.defaultSplitPercent = 0.5;
        this.dragOnTouchListener = (v, event) -> handleDragTouch(this, v, event);

        this.initialize();
    }

    public DraggableSplitView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.splitterWidthDp = 2;
        this.orientation = DraggableSplitViewOrientation.VERTICAL;
        this.splitPosition = -1;
        this.defaultSplitPercent = 0.5;
        this.dragOnTouchListener = (v, event) -> handleDragTouch(this, v, event);

        this.initialize();
    }

    /**
     * Returning this means a parent split view attaches this whole container as its pane.
     */
    @Override
    public View getResizableView() {
        return this;
    }

    /**
     * Returning true asks the framework to delay showing the pressed state on children briefly
     * after a touch down.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return true;
    }

    /**
     * Takes the full size given by both specs and ignores their modes, so this view fills whatever
     * its parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        double splitBase;
        // -1 means no position yet; derive it from the default split percentage
        if (this.splitPosition == -1) {
            if (this.orientation == DraggableSplitViewOrientation.HORIZONTAL) {
                splitBase = (double) height;
            } else {
                splitBase = (double) width;
            }

            // The cast truncates; for example, a height of 801 px in HORIZONTAL mode at 0.5 gives
            // 400.
            this.splitPosition = (int) (splitBase * this.defaultSplitPercent);
        }

        // Clamping runs before the children are measured, so an out-of-range position from a drag
        // or from setSplitPosition never reaches the child specs.
        this.validateSplitterPosition(width, height);
        // Re-attaches a controller's view if it currently has no parent, so a pane view removed
        // from this container is a child again before it is measured.
        if (this.firstController != null) {
            View firstControllerView = this.firstController.getResizableView();
            if (firstControllerView != null) {
                ViewParent controllerParent = firstControllerView.getParent();
                if (controllerParent == null && this.firstController != null) {
                    View firstViewToAdd = this.firstController.getResizableView();
                    if (firstViewToAdd != null) {
                        this.addView(firstViewToAdd);
                    }
                }
            }
        }

        if (this.secondController != null) {
            View secondControllerView = this.secondController.getResizableView();
            if (secondControllerView != null) {
                ViewParent secondControllerParent = secondControllerView.getParent();
                if (secondControllerParent == null && this.secondController != null) {
                    View secondViewToAdd = this.secondController.getResizableView();
                    if (secondViewToAdd != null) {
                        this.addView(secondViewToAdd);
                    }
                }
            }
        }

        // Panes get EXACTLY specs: the full size across the axis, and along it splitPosition for
        // the first pane and whatever remains after the separator for the second.
        int widthSpec;
        if (this.orientation == DraggableSplitViewOrientation.HORIZONTAL) {
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            if (this.firstController != null) {
                View firstControllerView = this.firstController.getResizableView();
                if (firstControllerView != null) {
                    firstControllerView.measure(widthSpec, MeasureSpec.makeMeasureSpec(this.splitPosition, MeasureSpec.EXACTLY));
                }
            }

            if (this.secondController != null) {
                View secondControllerView = this.secondController.getResizableView();
                if (secondControllerView != null) {
                    // Example: a height of 1000, splitPosition 400, and a 2 dp separator at
                    // density 2 (4 px) give the second pane 1000 - 404 = 596 px.
                    secondControllerView.measure(widthSpec, MeasureSpec.makeMeasureSpec(height - (this.splitPosition + this.dpToPx(this.splitterWidthDp)), MeasureSpec.EXACTLY));
                }
            }

            // The handle is measured UNSPECIFIED so it takes its own preferred size, which
            // onLayout then centers on the separator.
            if (this.horizontalDragView != null) {
                this.horizontalDragView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            }
        } else {
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            if (this.firstController != null) {
                View firstControllerView = this.firstController.getResizableView();
                if (firstControllerView != null) {
                    firstControllerView.measure(MeasureSpec.makeMeasureSpec(this.splitPosition, MeasureSpec.EXACTLY), heightSpec);
                }
            }

            if (this.secondController != null) {
                View secondControllerView = this.secondController.getResizableView();
                if (secondControllerView != null) {
                    secondControllerView.measure(MeasureSpec.makeMeasureSpec(width - (this.splitPosition + this.dpToPx(this.splitterWidthDp)), MeasureSpec.EXACTLY), heightSpec);
                }
            }

            if (this.verticalDragView != null) {
                this.verticalDragView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            }
        }

        this.setMeasuredDimension(width, height);
    }

    /**
     * Places nothing unless both controllers, their views and the separator are all non-null.
     * Children are placed in this view's own coordinates, starting at 0,0.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        int separatorSize = this.dpToPx(this.splitterWidthDp);
        if (this.firstController != null) {
            View firstView = this.firstController.getResizableView();
            if (firstView != null) {
                if (this.separator != null) {
                    if (this.secondController != null) {
                        View secondView = this.secondController.getResizableView();
                        if (secondView != null) {
                            DraggableSplitViewOrientation currentOrientation = this.orientation;
                            switch (currentOrientation) {
                                case VERTICAL: {
                                    // Side by side: the first pane spans [0, split), the separator
                                    // spans [split, split + sep), and the second pane takes the
                                    // rest of the width.
                                    firstView.layout(0, 0, this.splitPosition, h);
                                    this.separator.layout(this.splitPosition, 0, this.splitPosition + separatorSize, h);
                                    secondView.layout(this.splitPosition + separatorSize, 0, w, h);
                                    int dragViewHeight = 0;
                                    if (this.verticalDragView != null) {
                                        dragViewHeight = this.verticalDragView.getMeasuredHeight();
                                    }

                                    int dragViewWidth = 0;
                                    if (this.verticalDragView != null) {
                                        dragViewWidth = this.verticalDragView.getMeasuredWidth();
                                    }

                                    // Centers the handle on the separator's midline. For example,
                                    // split 500, a 4 px separator and a handle width of 40 give
                                    // left = 500 + 2 - 20 = 482, so the handle spans 482 to 522
                                    // around 502.
                                    int left = this.splitPosition + separatorSize / 2 - dragViewWidth / 2;
                                    int top = (h - dragViewHeight) / 2;
                                    if (this.verticalDragView != null) {
                                        this.verticalDragView.layout(left, top, left + dragViewWidth, top + dragViewHeight);
                                    }

                                    if (this.verticalDragView != null) {
                                        // bringToFront moves the handle to the end of the child
                                        // list, so it draws over the panes and is offered touches
                                        // before them.
                                        this.verticalDragView.bringToFront();
                                    }
                                    break;
                                }
                                case HORIZONTAL: {
                                    // Stacked: the first pane takes rows [0, split), the separator
                                    // takes the next separatorSize rows, and the second pane takes
                                    // the rest down to h.
                                    firstView.layout(0, 0, w, this.splitPosition);
                                    this.separator.layout(0, this.splitPosition, w, this.splitPosition + separatorSize);
                                    secondView.layout(0, this.splitPosition + separatorSize, w, h);
                                    int dragViewHeight = 0;
                                    if (this.horizontalDragView != null) {
                                        dragViewHeight = this.horizontalDragView.getMeasuredHeight();
                                    }

                                    int dragViewWidth = 0;
                                    if (this.horizontalDragView != null) {
                                        dragViewWidth = this.horizontalDragView.getMeasuredWidth();
                                    }

                                    int left = (w - dragViewWidth) / 2;
                                    int top = this.splitPosition + separatorSize / 2 - dragViewHeight / 2;
                                    if (this.horizontalDragView != null) {
                                        this.horizontalDragView.layout(left, top, left + dragViewWidth, top + dragViewHeight);
                                    }

                                    if (this.horizontalDragView != null) {
                                        this.horizontalDragView.bringToFront();
                                    }
                                    break;
                                }
                            }

                            this.lastLayedOutSplitPosition = this.splitPosition;
                        }
                    }
                }
            }
        }
    }

    /**
     * Touch handler shared by both drag handles. Action 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is
     * ACTION_MOVE and 3 is ACTION_CANCEL, which ends a drag as an up does.
     */
    private static boolean handleDragTouch(DraggableSplitView splitView, View view, MotionEvent event) {
        if (view == null) {
            return false;
        } else if (event == null) {
            return false;
        } else {
            // Kept so the code can tell whether a move actually changed the split; layout and the
            // drag callback then happen only on a real change.
            int originalSplitPosition = splitView.splitPosition;
            switch (event.getAction()) {
                // Returning true on down claims the gesture, so the move and up events that follow
                // reach this listener.
                case MotionEvent.ACTION_DOWN: {
                    splitView.isDragging = true;
                    splitView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    DraggableSplitViewListener listener = splitView.listener;
                    if (listener != null) {
                        listener.onDraggableSplitViewDidStartDragging(splitView);
                        return true;
                    } else {
                        return true;
                    }
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // An up or cancel with no drag in progress is not consumed.
                    if (splitView.isDragging) {
                        splitView.isDragging = false;
                        DraggableSplitViewListener listener = splitView.listener;
                        if (listener != null) {
                            listener.onDraggableSplitViewDidEndDragging(splitView);
                            return true;
                        } else {
                            return true;
                        }
                    }
                    // not dragging: falls through to return false
                default:
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!splitView.isDragging) {
                        return false;
                    } else {
                        // event.getX and event.getY are relative to the handle, so adding the
                        // handle's left or top converts the touch into this container's
                        // coordinates, and the separator's leading edge follows the finger. For
                        // example, a handle top of 480 and a touch y of 30 give splitPosition 510.
                        if (splitView.orientation == DraggableSplitViewOrientation.HORIZONTAL) {
                            float top = (float) view.getTop();
                            splitView.splitPosition = (int) (top + event.getY());
                        } else {
                            float left = (float) view.getLeft();
                            splitView.splitPosition = (int) (left + event.getX());
                        }

                        // The new value is not clamped here. Clamping happens in onMeasure during
                        // the pass that requestLayout schedules, so onDraggableSplitViewDidDrag
                        // sees the raw value.
                        if (originalSplitPosition != splitView.splitPosition) {
                            splitView.requestLayout();
                            DraggableSplitViewListener listener = splitView.listener;
                            if (listener != null) {
                                listener.onDraggableSplitViewDidDrag(splitView);
                                return true;
                            } else {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
            }

        }
    }

    /**
     * Creates the default black separator, which setSeparator can later replace.
     */
    private final void initialize() {
        this.separator = new View(this.getContext());
        int separatorColor = Color.parseColor("#000000");
        if (this.separator != null) {
            this.separator.setBackgroundColor(separatorColor);
            this.addView(this.separator);
        }
    }

    /**
     * Scales dp by the display density and truncates toward zero; for example, 2 dp at density
     * 2.625 gives 5.25, stored as 5.
     */
    private final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, this.getResources().getDisplayMetrics());
    }

    private final int max(int value1, int value2) {
        return value1 > value2 ? value1 : value2;
    }

    /**
     * Clamps splitPosition so the first pane is at least its controller's minimum and the second
     * pane, after the separator, is at least its own. Minimums arrive in dp and are converted to
     * px, and a missing controller or size counts as 0. The second check runs last, so when both
     * minimums cannot fit, the second pane's minimum decides. Example (VERTICAL, density 2, width
     * 1000): minimums of 100 dp and 300 dp become 200 px and 600 px. A split of 500 leaves 1000 -
     * 504 = 496, which is below 600, so the split becomes 1000 - 4 - 600 = 396.
     */
    private final void validateSplitterPosition(int parentWidth, int parentHeight) {
        int firstMinimumPx;
        int secondMinimumPx;
        if (this.orientation == DraggableSplitViewOrientation.HORIZONTAL) {
            firstMinimumPx = 0;
            if (this.firstController != null) {
                Size firstControllerMinimumSize = this.firstController.getMinimumSizeDp();
                if (firstControllerMinimumSize != null) {
                    firstMinimumPx = firstControllerMinimumSize.getHeight();
                }
            }

            firstMinimumPx = this.dpToPx(firstMinimumPx);
            secondMinimumPx = 0;
            if (this.secondController != null) {
                Size secondControllerMinimumSize = this.secondController.getMinimumSizeDp();
                if (secondControllerMinimumSize != null) {
                    secondMinimumPx = secondControllerMinimumSize.getHeight();
                }
            }

            secondMinimumPx = this.dpToPx(secondMinimumPx);
            if (this.splitPosition < firstMinimumPx) {
                this.splitPosition = firstMinimumPx;
            }

            if (parentHeight - (this.splitPosition + this.dpToPx(this.splitterWidthDp)) < secondMinimumPx) {
                this.splitPosition = parentHeight - this.dpToPx(this.splitterWidthDp) - secondMinimumPx;
            }
        } else {
            firstMinimumPx = 0;
            if (this.firstController != null) {
                Size firstControllerMinimumSize = this.firstController.getMinimumSizeDp();
                if (firstControllerMinimumSize != null) {
                    firstMinimumPx = firstControllerMinimumSize.getWidth();
                }
            }

            firstMinimumPx = this.dpToPx(firstMinimumPx);
            secondMinimumPx = 0;
            if (this.secondController != null) {
                Size secondControllerMinimumSize = this.secondController.getMinimumSizeDp();
                if (secondControllerMinimumSize != null) {
                    secondMinimumPx = secondControllerMinimumSize.getWidth();
                }
            }

            secondMinimumPx = this.dpToPx(secondMinimumPx);
            if (this.splitPosition < firstMinimumPx) {
                this.splitPosition = firstMinimumPx;
            }

            if (parentWidth - (this.splitPosition + this.dpToPx(this.splitterWidthDp)) < secondMinimumPx) {
                this.splitPosition = parentWidth - this.dpToPx(this.splitterWidthDp) - secondMinimumPx;
            }
        }

    }

    public final double getDefaultSplitPercent() {
        return this.defaultSplitPercent;
    }

    /**
     * Only used while splitPosition is -1, that is, before the first measure or after
     * setSplitPosition(-1); it does not request a layout itself.
     */
    public final void setDefaultSplitPercent(double defaultSplitPercent) {
        this.defaultSplitPercent = defaultSplitPercent;
    }

    public final View getHorizontalDragView() {
        return this.horizontalDragView;
    }

    /**
     * Detaches any previous handle, gives the new one the shared drag listener, and lets
     * updateDragView attach it only while the orientation is HORIZONTAL.
     */
    public final void setHorizontalDragView(View horizontalDragView) {
        if (this.horizontalDragView != null) {
            this.removeView(this.horizontalDragView);
        }

        this.horizontalDragView = horizontalDragView;
        if (horizontalDragView != null) {
            horizontalDragView.setOnTouchListener(this.dragOnTouchListener);
        }

        this.updateDragView();
    }

    public final DraggableSplitViewListener getListener() {
        return this.listener;
    }

    public final void setListener(DraggableSplitViewListener listener) {
        this.listener = listener;
    }

    /**
     * Combines the panes' minimums in dp. Along the split axis the two are added together with the
     * separator's dp thickness; across it the larger one is taken. For example, minimums of
     * 100x200 and 150x300 give 150x502 in HORIZONTAL mode and 252x300 in VERTICAL mode.
     */
    @Override
    public Size getMinimumSizeDp() {
        int width = 0;
        int height = 0;
        int firstMinimumWidth;
        int secondMinimumWidth;
        int firstMinimumHeight;
        int secondMinimumHeight;
        if (this.orientation == DraggableSplitViewOrientation.HORIZONTAL) {
            firstMinimumWidth = 0;
            if (this.firstController != null) {
                Size firstControllerMinimumSize = this.firstController.getMinimumSizeDp();
                if (firstControllerMinimumSize != null) {
                    firstMinimumWidth = firstControllerMinimumSize.getWidth();
                }
            }

            secondMinimumWidth = 0;
            if (this.secondController != null) {
                Size secondControllerMinimumSize = this.secondController.getMinimumSizeDp();
                if (secondControllerMinimumSize != null) {
                    secondMinimumWidth = secondControllerMinimumSize.getWidth();
                }
            }

            width = this.max(firstMinimumWidth, secondMinimumWidth);
            firstMinimumHeight = 0;
            if (this.firstController != null) {
                Size firstControllerMinimumSize = this.firstController.getMinimumSizeDp();
                if (firstControllerMinimumSize != null) {
                    firstMinimumHeight = firstControllerMinimumSize.getHeight();
                }
            }

            secondMinimumHeight = 0;
            if (this.secondController != null) {
                Size secondControllerMinimumSize = this.secondController.getMinimumSizeDp();
                if (secondControllerMinimumSize != null) {
                    secondMinimumHeight = secondControllerMinimumSize.getHeight();
                }
            }

            height = firstMinimumHeight + secondMinimumHeight + this.splitterWidthDp;
        } else {
            firstMinimumWidth = 0;
            if (this.firstController != null) {
                Size firstControllerMinimumSize = this.firstController.getMinimumSizeDp();
                if (firstControllerMinimumSize != null) {
                    firstMinimumWidth = firstControllerMinimumSize.getWidth();
                }
            }

            secondMinimumWidth = 0;
            if (this.secondController != null) {
                Size secondControllerMinimumSize = this.secondController.getMinimumSizeDp();
                if (secondControllerMinimumSize != null) {
                    secondMinimumWidth = secondControllerMinimumSize.getWidth();
                }
            }

            width = firstMinimumWidth + secondMinimumWidth + this.splitterWidthDp;
            firstMinimumHeight = 0;
            if (this.firstController != null) {
                Size firstControllerMinimumSize = this.firstController.getMinimumSizeDp();
                if (firstControllerMinimumSize != null) {
                    firstMinimumHeight = firstControllerMinimumSize.getHeight();
                }
            }

            secondMinimumHeight = 0;
            if (this.secondController != null) {
                Size secondControllerMinimumSize = this.secondController.getMinimumSizeDp();
                if (secondControllerMinimumSize != null) {
                    secondMinimumHeight = secondControllerMinimumSize.getHeight();
                }
            }

            height = this.max(firstMinimumHeight, secondMinimumHeight);
        }

        return new Size(width, height);
    }

    public final DraggableSplitViewOrientation getOrientation() {
        return this.orientation;
    }

    /**
     * Swaps which handle is attached. splitPosition keeps its pixel value and is read along the
     * new axis at the next measure.
     */
    public final void setOrientation(DraggableSplitViewOrientation value) {
        this.orientation = value;
        this.updateDragView();
    }

    /**
     * Detaches the old controller's view and attaches the new one. Either may be null, and while
     * any pane is missing, onLayout places nothing.
     */
    public final void setFirstController(ResizableController firstController) {
        if (this.firstController != null) {
            View firstControllerView = this.firstController.getResizableView();
            if (firstControllerView != null) {
                this.removeView(firstControllerView);
            }
        }

        this.firstController = firstController;
        if (firstController != null) {
            View firstControllerView = firstController.getResizableView();
            if (firstControllerView != null) {
                this.addView(firstControllerView);
            }
        }

    }

    public final View getSeparator() {
        return this.separator;
    }

    /**
     * Index 0 puts the separator first among the children, so it draws beneath the panes and the
     * handle.
     */
    public final void setSeparator(View separator) {
        if (this.separator != null) {
            this.removeView(this.separator);
        }
        this.separator = separator;
        if (separator != null) {
            this.addView(separator, 0);
        }
    }

    /**
     * Same swap as setFirstController, for the pane after the separator.
     */
    public final void setSecondController(ResizableController secondController) {
        if (this.secondController != null) {
            View secondControllerView = this.secondController.getResizableView();
            if (secondControllerView != null) {
                this.removeView(secondControllerView);
            }
        }

        this.secondController = secondController;
        if (secondController != null) {
            View secondControllerView = secondController.getResizableView();
            if (secondControllerView != null) {
                this.addView(secondControllerView);
            }
        }

    }

    public final int getSplitPosition() {
        return this.splitPosition;
    }

    /**
     * The value is not checked here; the next measure clamps it, and -1 makes it re-derive from
     * defaultSplitPercent.
     */
    public final void setSplitPosition(int value) {
        this.splitPosition = value;
        this.requestLayout();
    }

    public final View getVerticalDragView() {
        return this.verticalDragView;
    }

    /**
     * Same as setHorizontalDragView, for the handle used in VERTICAL orientation.
     */
    public final void setVerticalDragView(View verticalDragView) {
        if (this.verticalDragView != null) {
            this.removeView(this.verticalDragView);
        }

        this.verticalDragView = verticalDragView;
        if (verticalDragView != null) {
            verticalDragView.setOnTouchListener(this.dragOnTouchListener);
        }

        this.updateDragView();
    }

    /**
     * Removes both handles and re-adds only the one for the current orientation, so at most one
     * handle is a child and it sits at the end of the child list.
     */
    private final void updateDragView() {
        if (this.horizontalDragView != null) {
            this.removeView(this.horizontalDragView);
        }

        if (this.verticalDragView != null) {
            this.removeView(this.verticalDragView);
        }

        if (this.orientation == DraggableSplitViewOrientation.HORIZONTAL) {
            if (this.horizontalDragView != null) {
                this.addView(this.horizontalDragView);
            }
        } else if (this.verticalDragView != null) {
            this.addView(this.verticalDragView);
        }

    }
}
