/*
 * Gives typed access to the scan-help screen's toolbar and tip text, both found inside a
 * LinearLayout root. Both inflate overloads build the view tree from the layout and pass it to
 * bind. bind looks up each required child by id and either returns a binding holding them or
 * throws. getRoot then hands back the root view for the screen to display.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityScanHelpBinding implements ViewBinding {
  @NonNull
  public final TextView scanningTipBullets;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  private final LinearLayout rootView;

  private ActivityScanHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scanningTipBullets, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.scanningTipBullets = scanningTipBullets;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards if asked, so attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the exception names exactly the first absent view.
    missingId: {
      id = R.id.scanningTipBullets;
      TextView scanningTipBullets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanningTipBullets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this succeeds only when the layout's top element is
      // one; otherwise the cast throws ClassCastException.
      return new ActivityScanHelpBinding((LinearLayout) rootView, scanningTipBullets, toolbar);
    }
    // Turns the numeric id into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
