/*
 * Frame layout that draws its children clipped to its own bounds with rounded corners, rebuilding
 * the clip path from the current size on every draw.
 */
package com.renvinia.clzscanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.renvinia.clzscanner.util.DisplayUtils;

public class RoundedFrameLayout extends FrameLayout {
   public RoundedFrameLayout(Context context) {
      super(context);
   }

   public RoundedFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      // Clip the children to a rectangle with 8dp rounded corners.
      Path path = new Path();
      RectF rectF = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      // The same pixel radius is used for x and y, so each corner is a circular arc.
      path.addRoundRect(rectF, DisplayUtils.Companion.convertDpToPixel(8.0F), DisplayUtils.Companion.convertDpToPixel(8.0F), Path.Direction.CW);
      // The clip is set before super.dispatchDraw so it covers the children; the layout's own
      // background, drawn before dispatchDraw, is not clipped.
      canvas.clipPath(path);
      super.dispatchDraw(canvas);
   }
}
