/*
 * Background view that fills two regions split by a slanted line, each with its own paint. Both
 * paints start as color 0, which is fully transparent, so nothing is visible until setColors
 * assigns colors and invalidates the view. Each onDraw then rebuilds both paths from the current
 * width and height.
 */
package com.renvinia.clzscanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class ClzLogoBackgroundView extends View {
   private final Paint leftPaint;
   private final Paint rightPaint;
   private final Path leftPath;
   private final Path rightPath;

   public ClzLogoBackgroundView(Context context) {
      this(context, null, 0);
   }

   public ClzLogoBackgroundView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ClzLogoBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Paint left = new Paint();
      left.setColor(0);
      left.setStyle(Paint.Style.FILL);
      this.leftPaint = left;
      Paint right = new Paint();
      right.setColor(0);
      right.setStyle(Paint.Style.FILL);
      this.rightPaint = right;
      this.leftPath = new Path();
      this.rightPath = new Path();
   }

   @Override
   public void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Two areas split by a diagonal line through the centre of the view.
      this.leftPath.reset();
      // Paths are reset and rebuilt on every draw, so they always follow the current size without
      // needing a size-change hook.
      this.leftPath.moveTo(0.0F, 0.0F);
      float halfWidth = (float)this.getWidth() / 2.0F;
      float halfHeight = (float)this.getHeight() / 2.0F;
      // The edge slopes at 45 degrees through the centre: for a 400x100 view it runs from (250,0)
      // at the top to (150,100) at the bottom, so the left region is (0,0), (250,0), (150,100),
      // (0,100).
      this.leftPath.lineTo(halfWidth + halfHeight, 0.0F);
      // When the height exceeds the width this x is negative, and the part of the shape past the
      // left edge is clipped by the canvas.
      this.leftPath.lineTo((float)this.getWidth() / 2.0F - (float)this.getHeight() / 2.0F, (float)this.getHeight());
      this.leftPath.lineTo(0.0F, (float)this.getHeight());
      this.leftPath.close();
      canvas.drawPath(this.leftPath, this.leftPaint);
      this.rightPath.reset();
      // The right region reuses the same slanted edge, so the two fills meet with no gap and no
      // overlap.
      this.rightPath.moveTo((float)this.getWidth() / 2.0F + (float)this.getHeight() / 2.0F, 0.0F);
      this.rightPath.lineTo((float)this.getWidth() / 2.0F - (float)this.getHeight() / 2.0F, (float)this.getHeight());
      this.rightPath.lineTo((float)this.getWidth(), (float)this.getHeight());
      this.rightPath.lineTo((float)this.getWidth(), 0.0F);
      this.rightPath.close();
      canvas.drawPath(this.rightPath, this.rightPaint);
   }

   /**
    * Takes ARGB color ints; invalidate schedules the redraw that applies them.
    */
   public final void setColors(int leftColor, int rightColor) {
      this.leftPaint.setColor(leftColor);
      this.rightPaint.setColor(rightColor);
      this.invalidate();
   }
}
