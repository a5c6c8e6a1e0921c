/*
 * Binds the main scan layout: a FrameLayout root holding a TextureView, three views of the app's
 * tracking view types, a view-finder frame layout, a button, an image button and a text view. The
 * inflate overloads inflate it and pass its root to bind. bind looks up eight children in
 * alphabetical order of their field names and also keeps the root as rootFrameLayout. The first
 * child not found stops the lookup and throws a NullPointerException naming its resource, so a
 * binding is never built from a partial layout.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;
import com.renvinia.clzscanner.camera.BarcodeTrackingView;
import com.renvinia.clzscanner.camera.OcrTrackingView;
import com.renvinia.clzscanner.camera.ZxingTrackingView;
import com.renvinia.clzscanner.main.ViewFinderFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextureView autoFitSurfaceView;

  @NonNull
  public final BarcodeTrackingView barcodeTrackingView;

  @NonNull
  public final Button cancelDirectModeButton;

  @NonNull
  public final ImageButton inputManuallyButton;

  @NonNull
  public final OcrTrackingView ocrTrackingView;

  /**
   * The same object as the root view, exposed under a second name; it is not a separate child.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final TextView searchExtensionTextView;

  @NonNull
  public final ViewFinderFrameLayout viewFinderFrameLayout;

  @NonNull
  public final ZxingTrackingView zxingTrackingView;

  private FragmentScanBinding(@NonNull FrameLayout rootView,
      @NonNull TextureView autoFitSurfaceView, @NonNull BarcodeTrackingView barcodeTrackingView,
      @NonNull Button cancelDirectModeButton, @NonNull ImageButton inputManuallyButton,
      @NonNull OcrTrackingView ocrTrackingView, @NonNull FrameLayout rootFrameLayout,
      @NonNull TextView searchExtensionTextView,
      @NonNull ViewFinderFrameLayout viewFinderFrameLayout,
      @NonNull ZxingTrackingView zxingTrackingView) {
    this.rootView = rootView;
    this.autoFitSurfaceView = autoFitSurfaceView;
    this.barcodeTrackingView = barcodeTrackingView;
    this.cancelDirectModeButton = cancelDirectModeButton;
    this.inputManuallyButton = inputManuallyButton;
    this.ocrTrackingView = ocrTrackingView;
    this.rootFrameLayout = rootFrameLayout;
    this.searchExtensionTextView = searchExtensionTextView;
    this.viewFinderFrameLayout = viewFinderFrameLayout;
    this.zxingTrackingView = zxingTrackingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses the parent only
    // for layout params. The root is attached below only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      TextureView autoFitSurfaceView = (TextureView) ViewBindings.findChildViewById(rootView, R.id.auto_fit_surface_view);
      if (autoFitSurfaceView == null) {
        id = R.id.auto_fit_surface_view;
        break missingId;
      }

      // Each tracking view is cast to its own app type, so a view of another class under one of
      // these IDs throws a ClassCastException rather than the missing-view error.
      BarcodeTrackingView barcodeTrackingView = (BarcodeTrackingView) ViewBindings.findChildViewById(rootView, R.id.barcode_tracking_view);
      if (barcodeTrackingView == null) {
        id = R.id.barcode_tracking_view;
        break missingId;
      }

      Button cancelDirectModeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel_direct_mode_button);
      if (cancelDirectModeButton == null) {
        id = R.id.cancel_direct_mode_button;
        break missingId;
      }

      ImageButton inputManuallyButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.input_manually_button);
      if (inputManuallyButton == null) {
        id = R.id.input_manually_button;
        break missingId;
      }

      OcrTrackingView ocrTrackingView = (OcrTrackingView) ViewBindings.findChildViewById(rootView, R.id.ocr_tracking_view);
      if (ocrTrackingView == null) {
        id = R.id.ocr_tracking_view;
        break missingId;
      }

      // This cast comes after five lookups and before three more, so a non-FrameLayout root is
      // only reported once the first five children were found.
      FrameLayout rootFrameLayout = (FrameLayout) rootView;

      TextView searchExtensionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.search_extension_text_view);
      if (searchExtensionTextView == null) {
        id = R.id.search_extension_text_view;
        break missingId;
      }

      ViewFinderFrameLayout viewFinderFrameLayout = (ViewFinderFrameLayout) ViewBindings.findChildViewById(rootView, R.id.view_finder_frame_layout);
      if (viewFinderFrameLayout == null) {
        id = R.id.view_finder_frame_layout;
        break missingId;
      }

      // This is the last lookup. If only zxing_tracking_view and search_extension_text_view were
      // missing, the error would name search_extension_text_view, which is checked earlier.
      ZxingTrackingView zxingTrackingView = (ZxingTrackingView) ViewBindings.findChildViewById(rootView, R.id.zxing_tracking_view);
      if (zxingTrackingView == null) {
        id = R.id.zxing_tracking_view;
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new FragmentScanBinding((FrameLayout) rootView, autoFitSurfaceView, barcodeTrackingView,
          cancelDirectModeButton, inputManuallyButton, ocrTrackingView, rootFrameLayout,
          searchExtensionTextView, viewFinderFrameLayout, zxingTrackingView);
    }
    // getResourceName gives the full name of the recorded ID, so the message identifies which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
