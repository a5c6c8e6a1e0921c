/*
 * Binds a bottom panel layout that is inflated straight into a parent the caller supplies, not
 * into a standalone root. inflate adds the views of R.layout.bottom_view to that parent and then
 * runs bind on the parent itself, so the binding's root is the parent and the twelve lookups
 * search everything under it. bind checks the two bars, the buttons, the connect-app icon and
 * title, the content frame, the sync progress bar and the segmented control in a fixed order, and
 * throws at the first missing one. It never casts the root, so any View is accepted as root.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvinia.clzscanner.R;
import com.renvinia.clzscanner.view.SegmentedControl;

import androidx.viewbinding.ViewBindings;

public final class BottomViewBinding {
  /**
   * A plain View because bind stores whatever it is given; after inflate it is the parent that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout bottomViewBar;

  @NonNull
  public final Button cancelDirectModeButton;

  /**
   * Typed as LinearLayout, not as a Button, so the layout must use a LinearLayout under this id
   * for the cast in bind to hold.
   */
  @NonNull
  public final LinearLayout chooseConnectAppButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageView connectAppIconImageView;

  @NonNull
  public final TextView connectAppTitleTextView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final ProgressBar progressBarSync;

  /**
   * An app view class; the layout must use it under this id or the cast in bind throws.
   */
  @NonNull
  public final SegmentedControl segmentedControl;

  /**
   * Private; only bind creates instances, after all twelve lookups succeed.
   */
  private BottomViewBinding(@NonNull View rootView, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout bottomViewBar, @NonNull Button cancelDirectModeButton,
      @NonNull LinearLayout chooseConnectAppButton, @NonNull Button clearButton,
      @NonNull ImageView connectAppIconImageView, @NonNull TextView connectAppTitleTextView,
      @NonNull FrameLayout contentFrameLayout, @NonNull Button doneButton,
      @NonNull ImageButton editButton, @NonNull ProgressBar progressBarSync,
      @NonNull SegmentedControl segmentedControl) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomViewBar = bottomViewBar;
    this.cancelDirectModeButton = cancelDirectModeButton;
    this.chooseConnectAppButton = chooseConnectAppButton;
    this.clearButton = clearButton;
    this.connectAppIconImageView = connectAppIconImageView;
    this.connectAppTitleTextView = connectAppTitleTextView;
    this.contentFrameLayout = contentFrameLayout;
    this.doneButton = doneButton;
    this.editButton = editButton;
    this.progressBarSync = progressBarSync;
    this.segmentedControl = segmentedControl;
  }

  /**
   * When the binding came from inflate, this returns the parent given there, not a view that this
   * layout created.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test throws a
    // NullPointerException with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is ignored and parent goes to bind.
    inflater.inflate(R.layout.bottom_view, parent);
    // Because bind's lookups cover all of parent, views already in parent with the same ids can be
    // matched as well, not only the newly inflated ones.
    return bind(parent);
  }

  @NonNull
  public static BottomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The first null lookup wins. For example, if bottom_bar and bottom_view_bar are present but
    // cancelDirectModeButton is missing, id holds R.id.cancelDirectModeButton at the throw.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_view_bar;
      LinearLayout bottomViewBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomViewBar == null) {
        break missingId;
      }

      id = R.id.cancelDirectModeButton;
      Button cancelDirectModeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelDirectModeButton == null) {
        break missingId;
      }

      id = R.id.choose_connect_app_button;
      LinearLayout chooseConnectAppButton =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chooseConnectAppButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.connectAppIconImageView;
      ImageView connectAppIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (connectAppIconImageView == null) {
        break missingId;
      }

      id = R.id.connectAppTitleTextView;
      TextView connectAppTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectAppTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentFrameLayout;
      FrameLayout contentFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageButton editButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.progressBarSync;
      ProgressBar progressBarSync = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarSync == null) {
        break missingId;
      }

      id = R.id.segmentedControl;
      SegmentedControl segmentedControl =
          (SegmentedControl) ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      // rootView is passed through uncast, which is why bind puts no type requirement on the root.
      return new BottomViewBinding(rootView, bottomBar, bottomViewBar, cancelDirectModeButton,
          chooseConnectAppButton, clearButton, connectAppIconImageView, connectAppTitleTextView,
          contentFrameLayout, doneButton, editButton, progressBarSync, segmentedControl);
    }
    // The message joins "Missing required view with ID: " with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
