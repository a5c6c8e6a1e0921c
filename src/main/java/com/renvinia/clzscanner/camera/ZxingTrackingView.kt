/*
 * Draws a thin, filled, rounded bar that is centered vertically in the view, spans the given
 * horizontal positions and fades from opaque to transparent. setTrackingPoints builds the bar rect
 * and restarts a ValueAnimator. Each frame sets the paint alpha in onHighlightAlphaUpdate and
 * invalidates the view, and onDraw then paints the stored rect. Nothing is drawn until
 * setTrackingPoints has run.
 */
package com.renvinia.clzscanner.camera

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.renvinia.clzscanner.util.DisplayUtils
import java.util.Timer

class ZxingTrackingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var alphaAnimator: ValueAnimator? = null
    private var fadeTimer: Timer? = null
    private val highlightPaint: Paint
    private var trackingRect: RectF? = null

    companion object {
        private fun argb(alpha: Float, red: Float, green: Float, blue: Float): Int {
            return (((alpha * 255.0f) + 0.5f).toInt() shl 24) or (((red * 255.0f) + 0.5f).toInt() shl 16) or (((green * 255.0f) + 0.5f).toInt() shl 8) or ((blue * 255.0f) + 0.5f).toInt()
        }

        /**
         * The bar thickness and the corner radius are each computed once for the class by
         * DisplayUtils.convertDpToPixel.
         */
        private val HIGHLIGHT_HEIGHT = DisplayUtils.convertDpToPixel(5.0f)
        private val ROUNDED_CORNER = DisplayUtils.convertDpToPixel(4.0f)
    }

    init {
        val paint = Paint()
        this.highlightPaint = paint
        // FILL, so the whole bar is solid.
        paint.setStyle(Paint.Style.FILL)
    }

    private fun onHighlightAlphaUpdate(valueAnimator: ValueAnimator) {
        this.highlightPaint.setColor(argb(valueAnimator.animatedValue as Float, 0.96862745f, 0.30588236f, 0.30588236f))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rectF = this.trackingRect
        if (rectF == null) {
            return
        }
        canvas.drawRoundRect(rectF, ROUNDED_CORNER, ROUNDED_CORNER, this.highlightPaint)
    }

    fun setTrackingPoints(left: Float, right: Float) {
        // Centers the bar on the view's current height. For a height of 100 and a 10-pixel bar,
        // top is 45 and bottom is 55. Before layout, getHeight() is 0, so the bar straddles the
        // view's top edge.
        val top = (getHeight().toFloat() - HIGHLIGHT_HEIGHT) / 2.0f
        // left and right are used exactly as given, with no reordering or clamping.
        this.trackingRect = RectF(left, top, right, HIGHLIGHT_HEIGHT + top)
        val timer = this.fadeTimer
        if (timer != null) {
            timer.cancel()
        }
        // Cancelling the old animator stops it from writing the paint color alongside the new one.
        val valueAnimator = this.alphaAnimator
        if (valueAnimator != null) {
            valueAnimator.cancel()
        }
        // Alpha goes from 1 to 0 on an accelerating curve over the platform's long animation time.
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        this.alphaAnimator = animator
        animator.setInterpolator(AccelerateInterpolator())
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                onHighlightAlphaUpdate(valueAnimator)
            }
        })
        animator.setDuration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        animator.start()
    }
}
