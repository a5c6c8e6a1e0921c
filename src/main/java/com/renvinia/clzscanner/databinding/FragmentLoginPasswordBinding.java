/*
 * Binds the username-and-password login layout: a FrameLayout root holding two text input fields,
 * a material login button, two plain buttons and a progress bar. The inflate overloads produce the
 * view tree and hand its root to bind. bind looks up all six children in a fixed order and stops
 * at the first missing one, throwing a NullPointerException that names its resource. The binding
 * therefore exists only when the whole layout is present.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final Button loginWithQrCodeButton;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText usernameTextInputEditText;

  private FragmentLoginPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button forgotPasswordButton, @NonNull MaterialButton loginButton,
      @NonNull Button loginWithQrCodeButton,
      @NonNull TextInputEditText passwordTextInputEditText, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText usernameTextInputEditText) {
    this.rootView = rootView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginWithQrCodeButton = loginWithQrCodeButton;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.progressBar = progressBar;
    this.usernameTextInputEditText = usernameTextInputEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses the parent only
    // for layout params. That root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate passes false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      Button forgotPasswordButton = (Button) ViewBindings.findChildViewById(rootView, R.id.forgot_password_button);
      if (forgotPasswordButton == null) {
        id = R.id.forgot_password_button;
        break missingId;
      }

      // The cast to MaterialButton means a plain Button with this ID would throw a
      // ClassCastException rather than the missing-view error.
      MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.login_button);
      if (loginButton == null) {
        id = R.id.login_button;
        break missingId;
      }

      Button loginWithQrCodeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.login_with_qr_code_button);
      if (loginWithQrCodeButton == null) {
        id = R.id.login_with_qr_code_button;
        break missingId;
      }

      // Both text fields share the TextInputEditText type, so only the ID tells them apart.
      // Swapping the IDs in the layout would bind each field to the other's name without any
      // error.
      TextInputEditText passwordTextInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.password_text_input_edit_text);
      if (passwordTextInputEditText == null) {
        id = R.id.password_text_input_edit_text;
        break missingId;
      }

      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      TextInputEditText usernameTextInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.username_text_input_edit_text);
      if (usernameTextInputEditText == null) {
        id = R.id.username_text_input_edit_text;
        break missingId;
      }

      // Every lookup has succeeded by this point, so the FrameLayout cast of the root is the last
      // step that can fail.
      return new FragmentLoginPasswordBinding((FrameLayout) rootView, forgotPasswordButton,
          loginButton, loginWithQrCodeButton, passwordTextInputEditText, progressBar,
          usernameTextInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
