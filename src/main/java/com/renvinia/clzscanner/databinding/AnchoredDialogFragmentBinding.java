/*
 * Binds a dialog fragment's layout, a FrameLayout root holding a content FrameLayout found by id.
 * inflate builds R.layout.anchored_dialog_fragment and passes it to bind, which throws if the
 * content frame is missing and otherwise returns the binding.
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

public final class AnchoredDialogFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  private AnchoredDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrameLayout) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchoredDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchoredDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The two-argument form passes a null parent and false, so the root's layout_ attributes go
    // unused; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.anchored_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchoredDialogFragmentBinding bind(@NonNull View rootView) {
    FrameLayout contentFrameLayout =
        (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFrameLayout);
    if (contentFrameLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contentFrameLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes last, after the content frame was found.
    return new AnchoredDialogFragmentBinding((FrameLayout) rootView, contentFrameLayout);
  }
}
