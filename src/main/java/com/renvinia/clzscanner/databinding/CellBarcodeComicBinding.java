/*
 * Inflating cell_barcode_comic passes the new root to bind, which looks up six child views by ID
 * and builds the binding only if all of them are found. Callers can either inflate a row or bind
 * an already inflated view. The fields are final and are set only by the private constructor, so a
 * binding always holds every view.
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
 * Holds the views of one row of the comic queue list (cell_barcode_comic). All views are
 * required; bind throws on the first one absent.
 */
public final class CellBarcodeComicBinding implements ViewBinding {
  /**
   * This is exposed through getRoot and is typed as LinearLayout, so the layout's root must be
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeTextView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView seriesTextView;

  @NonNull
  public final TextView variantDescriptionTextView;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private CellBarcodeComicBinding(@NonNull LinearLayout rootView, @NonNull TextView barcodeTextView,
      @NonNull ImageButton deleteButton, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView seriesTextView,
      @NonNull TextView variantDescriptionTextView) {
    this.rootView = rootView;
    this.barcodeTextView = barcodeTextView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.seriesTextView = seriesTextView;
    this.variantDescriptionTextView = variantDescriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBarcodeComicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no container to resolve against, so
    // the caller must set layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBarcodeComicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. addView below does the attaching, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.cell_barcode_comic, parent, false);
    if (attachToParent) {
      // Inflating with attach set to false and then calling addView still lets the parent generate
      // the root's layout params.
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks a required view fails here, not
    // later during use.
    return bind(root);
  }

  @NonNull
  public static CellBarcodeComicBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    // Views are checked in field order; only the first missing one is named.
    missingId: {
      // The cast assumes the layout declares this ID as a TextView; any other view type throws
      // ClassCastException instead of reaching the missing-view error.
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

      TextView seriesTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.seriesTextView);
      if (seriesTextView == null) {
        id = R.id.seriesTextView;
        break missingId;
      }

      TextView variantDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.variantDescriptionTextView);
      if (variantDescriptionTextView == null) {
        id = R.id.variantDescriptionTextView;
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new CellBarcodeComicBinding((LinearLayout) rootView, barcodeTextView, deleteButton,
          imageView, progressBar, seriesTextView, variantDescriptionTextView);
    }
    // The integer ID becomes a readable name of the form package:id/name for the message, for
    // example ending in id/seriesTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial binding is never returned. Callers get either every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
