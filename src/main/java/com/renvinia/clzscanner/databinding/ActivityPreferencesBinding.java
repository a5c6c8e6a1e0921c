/*
 * Binds the preferences layout, a CoordinatorLayout root with a toolbar and a content FrameLayout.
 * inflate builds R.layout.activity_preferences and passes it to bind, which finds the two children
 * by id and throws at the first one missing. rootCoordinatorLayout is not looked up; it is the
 * root itself, so it and getRoot return the same object.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renvinia.clzscanner.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityPreferencesBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPreferencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrameLayout,
      @NonNull CoordinatorLayout rootCoordinatorLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    // Each lookup throws on its own instead of breaking out of a labeled block. The content frame
    // is checked first, so if both views are missing the error names contentFrameLayout.
    FrameLayout contentFrameLayout =
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFrameLayout);
    if (contentFrameLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contentFrameLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast between the two lookups, so a root of another type fails here with
    // ClassCastException after contentFrameLayout was found and before toolbar is checked.
    CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityPreferencesBinding((CoordinatorLayout) rootView, contentFrameLayout,
        rootCoordinatorLayout, toolbar);
  }
}
