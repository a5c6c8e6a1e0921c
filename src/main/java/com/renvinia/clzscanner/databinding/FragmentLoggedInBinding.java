/*
 * Binds the logged-in fragment layout, a LinearLayout root holding a log-out button and a
 * user-name text view. Inflation goes through bind, which looks up both children in turn. It stops
 * at the first one absent and throws with its resource name, and only when both are present does
 * it build the binding.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvinia.clzscanner.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final TextView userNameTextView;

  private FragmentLoggedInBinding(@NonNull LinearLayout rootView, @NonNull Button logOutButton,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.logOutButton = logOutButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Adding to it is done separately, so bind always
    // receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.fragment_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggedInBinding bind(@NonNull View rootView) {
    // A missing view records its ID and breaks out to the error below.
    int id;
    missingId: {
      Button logOutButton = (Button) ViewBindings.findChildViewById(rootView, R.id.log_out_button);
      if (logOutButton == null) {
        id = R.id.log_out_button;
        break missingId;
      }

      // Reached only after the button was found. If both views are missing, the error names
      // log_out_button because it is checked first.
      TextView userNameTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_name_text_view);
      if (userNameTextView == null) {
        id = R.id.user_name_text_view;
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type fails here with
      // a ClassCastException.
      return new FragmentLoggedInBinding((LinearLayout) rootView, logOutButton, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
