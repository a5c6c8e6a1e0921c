/*
 * Binds one book row. inflate loads cell_barcode_book and hands the new root to bind. bind looks
 * up each child view by ID and builds the binding through the private constructor only when all
 * six are found. A caller with an already inflated row can call bind directly, and both paths end
 * in the same checks. The instance keeps the LinearLayout root and exposes the six child views as
 * public final fields.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one row of the book queue list (cell_barcode_book). All views are
 * required; bind throws on the first one absent.
 */
public final class CellBarcodeBookBinding implements ViewBinding {
  /**
   * The row's outer view, returned by getRoot; bind fills it by casting the inflated root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final TextView barcodeTextView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTextView;

  private CellBarcodeBookBinding(@NonNull LinearLayout rootView, @NonNull TextView authorTextView,
      @NonNull TextView barcodeTextView, @NonNull ImageButton deleteButton,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.barcodeTextView = barcodeTextView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static CellBarcodeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBarcodeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false, so the view is added by hand below; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.cell_barcode_book, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBarcodeBookBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    // Views are checked in field order; only the first missing one is named.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and the cast assumes the
      // matching view is a TextView.
      TextView authorTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.authorTextView);
      if (authorTextView == null) {
        id = R.id.authorTextView;
        break missingId;
      }

      TextView barcodeTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.barcodeTextView);
      if (barcodeTextView == null) {
        id = R.id.barcodeTextView;
        break missingId;
      }

      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.deleteButton);
      if (deleteButton == null) {
        id = R.id.deleteButton;
        break missingId;
      }

      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new CellBarcodeBookBinding((LinearLayout) rootView, authorTextView, barcodeTextView,
          deleteButton, imageView, progressBar, titleTextView);
    }
    // getResourceName turns the recorded int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
