/*
 * Binds the QR login scan layout, a FrameLayout root with a TextureView and a view-finder frame
 * layout below it. The inflate overloads create the tree and hand its root to bind. bind finds
 * both children, keeps the root as rootFrameLayout as well as through getRoot, and throws with the
 * resource name of the first child it cannot find.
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
import com.renvinia.clzscanner.main.ViewFinderFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentQrLoginScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView autoFitSurfaceView;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final ViewFinderFrameLayout viewFinderFrameLayout;

  private FragmentQrLoginScanBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView autoFitSurfaceView, @NonNull FrameLayout rootFrameLayout,
      @NonNull ViewFinderFrameLayout viewFinderFrameLayout) {
    this.rootView = rootView;
    this.autoFitSurfaceView = autoFitSurfaceView;
    this.rootFrameLayout = rootFrameLayout;
    this.viewFinderFrameLayout = viewFinderFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrLoginScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrLoginScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The root is added by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_login_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrLoginScanBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      TextureView autoFitSurfaceView = (TextureView) ViewBindings.findChildViewById(rootView, R.id.auto_fit_surface_view);
      if (autoFitSurfaceView == null) {
        id = R.id.auto_fit_surface_view;
        break missingId;
      }

      // This cast sits between the two lookups. A non-FrameLayout root therefore throws a
      // ClassCastException even when the view-finder layout is also missing, but only after the
      // TextureView was found.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      // The cast to the app's ViewFinderFrameLayout type means a plain FrameLayout with this ID
      // throws a ClassCastException instead of the missing-view error.
      ViewFinderFrameLayout viewFinderFrameLayout = (ViewFinderFrameLayout) ViewBindings.findChildViewById(rootView, R.id.view_finder_frame_layout);
      if (viewFinderFrameLayout == null) {
        id = R.id.view_finder_frame_layout;
        break missingId;
      }

      return new FragmentQrLoginScanBinding((FrameLayout) rootView, autoFitSurfaceView,
          rootFrameLayout, viewFinderFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
