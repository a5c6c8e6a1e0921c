/*
 * Draws four L-shaped corner brackets just outside a tracked rectangle and a horizontal line
 * across its middle, all with one paint whose alpha fades from opaque to transparent. A caller
 * passes the rectangle to setTrackingRect, which stores it and restarts a ValueAnimator. Each
 * animation frame rewrites the paint color through onCornerAlphaUpdate and invalidates the view,
 * so onDraw runs again with the new alpha. Nothing is drawn until a rectangle has been set, and
 * the rectangle stays set after the fade ends.
 */
package com.renvinia.clzscanner.camera

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator

class BarcodeTrackingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Only one fade runs at a time, because setTrackingRect cancels the previous animator before
     * replacing it.
     */
    private var alphaAnimator: ValueAnimator? = null
    private val cornerPaint: Paint
    /**
     * Stored by reference, not copied, so later changes to the caller's RectF show up on the next
     * draw.
     */
    private var trackingRect: RectF? = null
    /**
     * The four paths are kept as fields and reset on every draw, so onDraw allocates no new Path
     * objects.
     */
    private val topLeftPath: Path
    private val topRightPath: Path
    private val bottomRightPath: Path
    private val bottomLeftPath: Path

    companion object {
        private fun argb(alpha: Float, red: Float, green: Float, blue: Float): Int {
            // Rounds each channel from 0..1 to 0..255 and packs the channels as alpha, red, green
            // and blue bytes. For example, alpha 0.5 gives 0.5*255+0.5 = 128, which puts 0x80 in
            // the top byte.
            return (((alpha * 255.0f) + 0.5f).toInt() shl 24) or (((red * 255.0f) + 0.5f).toInt() shl 16) or (((green * 255.0f) + 0.5f).toInt() shl 8) or ((blue * 255.0f) + 0.5f).toInt()
        }
    }

    init {
        this.cornerPaint = Paint()
        this.topLeftPath = Path()
        this.topRightPath = Path()
        this.bottomRightPath = Path()
        this.bottomLeftPath = Path()
    }

    private fun onCornerAlphaUpdate(valueAnimator: ValueAnimator) {
        // The animated value is the alpha, falling from 1 to 0, while the three color channels
        // stay fixed.
        this.cornerPaint.color = argb(valueAnimator.animatedValue as Float, 0.96862745f, 0.30588236f, 0.30588236f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rectF = this.trackingRect
        if (rectF == null) {
            return
        }
        // All sizes scale with the rect height. For a height of 200, the arms are 30 long and 6
        // thick, and the stroke width is 7.5.
        val height = rectF.height()
        val armLength = height * 0.15f
        val armThickness = height * 0.03f
        // The paint keeps its default fill style, so this width affects only the middle drawLine
        // and not the filled corner paths.
        this.cornerPaint.strokeWidth = 1.25f * armThickness
        this.topLeftPath.reset()
        // Each corner is a closed six-point L shape that hugs the outside of the corner. It starts
        // on the rect edge, steps out by armThickness, runs around the corner and comes back in to
        // the rect, so the rect area itself stays uncovered.
        this.topLeftPath.moveTo(rectF.left, rectF.top + armLength)
        this.topLeftPath.lineTo(rectF.left - armThickness, rectF.top + armLength)
        this.topLeftPath.lineTo(rectF.left - armThickness, rectF.top - armThickness)
        this.topLeftPath.lineTo(rectF.left + armLength, rectF.top - armThickness)
        this.topLeftPath.lineTo(rectF.left + armLength, rectF.top)
        this.topLeftPath.lineTo(rectF.left, rectF.top)
        this.topLeftPath.close()
        canvas.drawPath(this.topLeftPath, this.cornerPaint)
        this.topRightPath.reset()
        this.topRightPath.moveTo(rectF.right, rectF.top)
        this.topRightPath.lineTo(rectF.right, rectF.top + armLength)
        this.topRightPath.lineTo(rectF.right + armThickness, rectF.top + armLength)
        this.topRightPath.lineTo(rectF.right + armThickness, rectF.top - armThickness)
        this.topRightPath.lineTo(rectF.right - armLength, rectF.top - armThickness)
        this.topRightPath.lineTo(rectF.right - armLength, rectF.top)
        this.topRightPath.close()
        canvas.drawPath(this.topRightPath, this.cornerPaint)
        this.bottomRightPath.reset()
        this.bottomRightPath.moveTo(rectF.right, rectF.bottom)
        this.bottomRightPath.lineTo(rectF.right, rectF.bottom - armLength)
        this.bottomRightPath.lineTo(rectF.right + armThickness, rectF.bottom - armLength)
        this.bottomRightPath.lineTo(rectF.right + armThickness, rectF.bottom + armThickness)
        this.bottomRightPath.lineTo(rectF.right - armLength, rectF.bottom + armThickness)
        this.bottomRightPath.lineTo(rectF.right - armLength, rectF.bottom)
        this.bottomRightPath.close()
        canvas.drawPath(this.bottomRightPath, this.cornerPaint)
        this.bottomLeftPath.reset()
        this.bottomLeftPath.moveTo(rectF.left, rectF.bottom)
        this.bottomLeftPath.lineTo(rectF.left + armLength, rectF.bottom)
        this.bottomLeftPath.lineTo(rectF.left + armLength, rectF.bottom + armThickness)
        this.bottomLeftPath.lineTo(rectF.left - armThickness, rectF.bottom + armThickness)
        this.bottomLeftPath.lineTo(rectF.left - armThickness, rectF.bottom - armLength)
        this.bottomLeftPath.lineTo(rectF.left, rectF.bottom - armLength)
        this.bottomLeftPath.close()
        canvas.drawPath(this.bottomLeftPath, this.cornerPaint)
        // The line crosses the vertical middle of the rect, from the left edge to the right edge.
        canvas.drawLine(rectF.left, rectF.top + (height / 2.0f), rectF.right, rectF.top + (height / 2.0f), this.cornerPaint)
    }

    fun setTrackingRect(trackingRect: RectF) {
        this.trackingRect = trackingRect
        val valueAnimator = this.alphaAnimator
        if (valueAnimator != null) {
            valueAnimator.cancel()
        }
        // Alpha runs from 1 to 0 on an accelerating curve, so the brackets fade slowly at first
        // and faster near the end. The duration is the platform's long animation time.
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        this.alphaAnimator = animator
        animator.setInterpolator(AccelerateInterpolator())
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                onCornerAlphaUpdate(valueAnimator)
            }
        })
        animator.setDuration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
        animator.start()
    }
}
