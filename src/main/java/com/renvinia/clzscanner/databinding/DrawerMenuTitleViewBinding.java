/*
 * Binds a title layout that is inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root. inflate attaches the layout's views to that parent, then bind
 * finds the one required text view beneath it and throws with the view's resource name if it is
 * absent.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerMenuTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleTextView;

  private DrawerMenuTitleViewBinding(@NonNull View rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent, which is why bind is given
    // parent rather than a separately inflated root.
    inflater.inflate(R.layout.drawer_menu_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DrawerMenuTitleViewBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleTextView == null) {
        id = R.id.title_text_view;
        break missingId;
      }

      return new DrawerMenuTitleViewBinding(rootView, titleTextView);
    }
    // Turns the recorded numeric ID into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
