/*
 * Binds a drawer menu row laid out directly inside a caller-supplied parent, which becomes the
 * root. inflate attaches the layout's views to that parent and passes the parent to bind. bind
 * looks up three required child views in a fixed order and builds the binding only if all three
 * are found.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerMenuViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private DrawerMenuViewBinding(@NonNull View rootView, @NonNull TextView detailTextView,
      @NonNull ImageView iconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here makes the parent the container of the layout's views, so the later lookups
    // search under parent.
    inflater.inflate(R.layout.drawer_menu_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DrawerMenuViewBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      // Lookups run detail, then icon, then title, and only the first missing one is reported: a
      // layout lacking both icon and title reports icon_image_view.
      TextView detailTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_text_view);
      if (detailTextView == null) {
        id = R.id.detail_text_view;
        break missingId;
      }

      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_image_view);
      if (iconImageView == null) {
        id = R.id.icon_image_view;
        break missingId;
      }

      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleTextView == null) {
        id = R.id.title_text_view;
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new DrawerMenuViewBinding(rootView, detailTextView, iconImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
