/*
 * Lets a view react to window insets through a caller-supplied three-argument function that
 * receives the view, the insets and the padding the view had when the listener was installed.
 * doOnApplyWindowInsetsPadding takes that padding snapshot first, then registers the listener,
 * then requests insets, waiting for attach when the view is not yet in a window. Because the base
 * padding is fixed, repeated dispatches can recompute padding without it adding up.
 */
package com.renvinia.clzscanner.util;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;

import android.view.View;

public final class WindowInsetsUtil {
   public static final void doOnApplyWindowInsetsPadding(View view, Function3 f) {
      // Taken once here, so the snapshot stays the same however often the callback later changes
      // the view's padding.
      final InitialPadding padding = recordInitialPaddingForView(view);
      OnApplyWindowInsetsListener listener = (v, insets) -> onApplyWindowInsets(f, padding, v, insets);
      ViewCompat.setOnApplyWindowInsetsListener(view, listener);
      requestApplyInsetsWhenAttached(view);
   }

   private static final WindowInsetsCompat onApplyWindowInsets(Function3 f, InitialPadding padding, View v, WindowInsetsCompat insets) {
      f.invoke(v, insets, padding);
      // The same insets are returned unconsumed, so dispatch continues to child views.
      return insets;
   }

   private static final InitialPadding recordInitialPaddingForView(View view) {
      return new InitialPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
   }

   public static final void requestApplyInsetsWhenAttached(final View view) {
      if (view.isAttachedToWindow()) {
         view.requestApplyInsets();
      } else {
         // Insets are only dispatched to attached views, so wait for the attach.
         view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
               // The listener removes itself first so the request fires only on the first attach.
               v.removeOnAttachStateChangeListener(this);
               v.requestApplyInsets();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
         });
      }

   }
}
