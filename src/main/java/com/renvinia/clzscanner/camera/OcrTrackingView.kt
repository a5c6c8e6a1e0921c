/*
 * Outlines a tracked region with a stroked rounded rectangle that fades out. setOcrTrackingRect
 * enlarges the given rect, sizes the stroke to it and restarts a ValueAnimator. Each frame of the
 * animator sets the paint alpha in onStrokeAlphaUpdate and invalidates the view, so onDraw redraws
 * the outline. Nothing is drawn before a rect has been set.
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

class OcrTrackingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var alphaAnimator: ValueAnimator? = null
    private var fadeTimer: Timer? = null
    private val strokePaint: Paint
    private var trackingRect: RectF? = null

    companion object {
        private fun argb(alpha: Float, red: Float, green: Float, blue: Float): Int {
            return (((alpha * 255.0f) + 0.5f).toInt() shl 24) or (((red * 255.0f) + 0.5f).toInt() shl 16) or (((green * 255.0f) + 0.5f).toInt() shl 8) or ((blue * 255.0f) + 0.5f).toInt()
        }

        /**
         * The corner radius is computed once for the class from 4.0f by
         * DisplayUtils.convertDpToPixel.
         */
        private val ROUNDED_CORNER = DisplayUtils.convertDpToPixel(4.0f)
    }

    init {
        val paint = Paint()
        this.strokePaint = paint
        paint.setStyle(Paint.Style.STROKE)
    }

    private fun onStrokeAlphaUpdate(valueAnimator: ValueAnimator) {
        this.strokePaint.setColor(argb(valueAnimator.animatedValue as Float, 0.0f, 0.9137255f, 0.0f))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rectF = this.trackingRect
        if (rectF == null) {
            return
        }
        canvas.drawRoundRect(rectF, ROUNDED_CORNER, ROUNDED_CORNER, this.strokePaint)
    }

    fun setOcrTrackingRect(rect: RectF) {
        // Changes the caller's RectF in place. The negative insets enlarge it: for a height of 50,
        // each side moves out 20 horizontally and 10 vertically, giving a height of 70.
        rect.inset((-rect.height()) * 0.4f, (-rect.height()) * 0.2f)
        this.trackingRect = rect
        val timer = this.fadeTimer
        if (timer != null) {
            timer.cancel()
        }
        // Cancelling any earlier animator first leaves a single animator writing the paint color.
        val valueAnimator = this.alphaAnimator
        if (valueAnimator != null) {
            valueAnimator.cancel()
        }
        // Uses the enlarged height, so the example above gives a stroke width of 7.
        this.strokePaint.setStrokeWidth(rect.height() * 0.1f)
        // Alpha fades from 1 to 0 on an accelerating curve over the platform's long animation
        // time.
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        this.alphaAnimator = animator
        animator.setInterpolator(AccelerateInterpolator())
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                onStrokeAlphaUpdate(valueAnimator)
            }
        })
        animator.setDuration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        animator.start()
    }
}
