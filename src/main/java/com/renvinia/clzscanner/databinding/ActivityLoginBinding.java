/*
 * Binds the login layout, a FrameLayout root whose one bound child is a content FrameLayout found
 * by id. inflate builds R.layout.activity_login and passes it to bind, which returns a binding or
 * throws if the content frame is absent.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvinia.clzscanner.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrameLayout) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // With only one view to find there is no labeled block, and a null lookup throws at once with
    // that id's resource name.
    FrameLayout contentFrameLayout =
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFrameLayout);
    if (contentFrameLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contentFrameLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a root that is not a FrameLayout fails here with
    // ClassCastException even when the child exists.
    return new ActivityLoginBinding((FrameLayout) rootView, contentFrameLayout);
  }
}
