/*
 * Binds the camera fragment layout, whose root must be a FrameLayout holding a TextureView. The
 * inflate overloads build the view and pass its root to bind. bind finds the TextureView below the
 * root and exposes the root twice, through getRoot and as rootFrameLayout.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView autoFitSurfaceView;

  @NonNull
  public final FrameLayout rootFrameLayout;

  private FragmentCameraBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView autoFitSurfaceView, @NonNull FrameLayout rootFrameLayout) {
    this.rootView = rootView;
    this.autoFitSurfaceView = autoFitSurfaceView;
    this.rootFrameLayout = rootFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added by hand when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      TextureView autoFitSurfaceView = (TextureView) ViewBindings.findChildViewById(rootView, R.id.auto_fit_surface_view);
      if (autoFitSurfaceView == null) {
        id = R.id.auto_fit_surface_view;
        break missingId;
      }

      // rootFrameLayout is the same object as the root, not a separate child. A root of another
      // type fails this cast with a ClassCastException before any binding is built, but only after
      // the TextureView was found.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      return new FragmentCameraBinding((FrameLayout) rootView, autoFitSurfaceView, rootFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
