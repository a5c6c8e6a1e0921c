/*
 * Binds the QR-code login layout, a LinearLayout root holding a confirmation image, a
 * login-with-username button, a progress bar and a fragment container. bind looks up these four
 * children in a fixed order and throws with the first missing view's resource name. The inflate
 * overloads route the inflated root through bind.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginConfirmationImageView;

  @NonNull
  public final Button loginWithUsernameButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A FragmentContainerView holds a fragment rather than drawing content itself. The binding
   * exposes only the container view, not the fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView qrLoginScannerFragment;

  private FragmentLoginQrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginConfirmationImageView, @NonNull Button loginWithUsernameButton,
      @NonNull ProgressBar progressBar, @NonNull FragmentContainerView qrLoginScannerFragment) {
    this.rootView = rootView;
    this.loginConfirmationImageView = loginConfirmationImageView;
    this.loginWithUsernameButton = loginWithUsernameButton;
    this.progressBar = progressBar;
    this.qrLoginScannerFragment = qrLoginScannerFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root, which is what
    // bind needs. Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginQrBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      ImageView loginConfirmationImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.login_confirmation_image_view);
      if (loginConfirmationImageView == null) {
        id = R.id.login_confirmation_image_view;
        break missingId;
      }

      Button loginWithUsernameButton = (Button) ViewBindings.findChildViewById(rootView, R.id.login_with_username_button);
      if (loginWithUsernameButton == null) {
        id = R.id.login_with_username_button;
        break missingId;
      }

      // Each lookup is reached only if those above it found their views. With both the progress
      // bar and the container missing, the error names progress_bar.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      FragmentContainerView qrLoginScannerFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.qr_login_scanner_fragment);
      if (qrLoginScannerFragment == null) {
        id = R.id.qr_login_scanner_fragment;
        break missingId;
      }

      // The LinearLayout cast runs after all four lookups, so a missing child is reported before a
      // wrong root type.
      return new FragmentLoginQrBinding((LinearLayout) rootView, loginConfirmationImageView,
          loginWithUsernameButton, progressBar, qrLoginScannerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
