/*
 * Binds the main screen layout: a CoordinatorLayout root that holds a drawer layout, a toolbar, a
 * draggable split view, a logo background view, account and connection widgets, and the drawer's
 * user details. inflate builds R.layout.activity_main and passes the root to bind. bind finds
 * thirteen child views by id in a fixed order and returns a binding only if all of them exist. The
 * root appears twice in the result, as the private rootView behind getRoot and as the public
 * rootCoordinatorLayout, and both refer to the same object.
 */
package com.renvinia.clzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvinia.clzscanner.R;
import com.renvinia.clzscanner.main.DraggableSplitView;
import com.renvinia.clzscanner.view.ClzLogoBackgroundView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountLinearLayout;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ImageButton clzAccountButton;

  /**
   * Typed as the app's own view class, so the layout must declare exactly that class under this id
   * or the cast in bind throws.
   */
  @NonNull
  public final ClzLogoBackgroundView clzLogoBackgroundView;

  @NonNull
  public final TextView connectAccountTitleTextView;

  @NonNull
  public final ImageView connectionIndicatorImageView;

  /**
   * Also an app view class from the main package, and the same cast rule applies to it.
   */
  @NonNull
  public final DraggableSplitView draggableSplitView;

  @NonNull
  public final LinearLayout drawerAccountLinearLayout;

  /**
   * The drawer sits below the CoordinatorLayout root rather than being the root, because bind
   * finds it by id under rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView drawerUserNameTextView;

  @NonNull
  public final LinearLayout leftDrawerRootLinearLayout;

  /**
   * Not looked up: bind fills it with the root view cast to CoordinatorLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountLinearLayout, @NonNull TextView appVersionTextView,
      @NonNull ImageButton clzAccountButton,
      @NonNull ClzLogoBackgroundView clzLogoBackgroundView,
      @NonNull TextView connectAccountTitleTextView,
      @NonNull ImageView connectionIndicatorImageView,
      @NonNull DraggableSplitView draggableSplitView,
      @NonNull LinearLayout drawerAccountLinearLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView drawerUserNameTextView, @NonNull LinearLayout leftDrawerRootLinearLayout,
      @NonNull CoordinatorLayout rootCoordinatorLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.accountLinearLayout = accountLinearLayout;
    this.appVersionTextView = appVersionTextView;
    this.clzAccountButton = clzAccountButton;
    this.clzLogoBackgroundView = clzLogoBackgroundView;
    this.connectAccountTitleTextView = connectAccountTitleTextView;
    this.connectionIndicatorImageView = connectionIndicatorImageView;
    this.draggableSplitView = draggableSplitView;
    this.drawerAccountLinearLayout = drawerAccountLinearLayout;
    this.drawerLayout = drawerLayout;
    this.drawerUserNameTextView = drawerUserNameTextView;
    this.leftDrawerRootLinearLayout = leftDrawerRootLinearLayout;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.toolbar = toolbar;
    this.usernameTextView = usernameTextView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself, so the binding wraps the new view and
    // not the parent. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The break leaves id at the failing lookup. For example, if accountLinearLayout through
    // clzAccountButton are present and clzLogoBackgroundView is absent, the message names
    // R.id.clzLogoBackgroundView.
    missingId: {
      id = R.id.accountLinearLayout;
      LinearLayout accountLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountLinearLayout == null) {
        break missingId;
      }

      id = R.id.appVersionTextView;
      TextView appVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      // The layout ids mix snake case and camel case while the fields are all camel case, so
      // renaming an id in the layout means changing the R.id constant used here.
      id = R.id.clz_account_button;
      ImageButton clzAccountButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clzAccountButton == null) {
        break missingId;
      }

      id = R.id.clzLogoBackgroundView;
      ClzLogoBackgroundView clzLogoBackgroundView =
          (ClzLogoBackgroundView) ViewBindings.findChildViewById(rootView, id);
      if (clzLogoBackgroundView == null) {
        break missingId;
      }

      id = R.id.connectAccountTitleTextView;
      TextView connectAccountTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectAccountTitleTextView == null) {
        break missingId;
      }

      id = R.id.connectionIndicatorImageView;
      ImageView connectionIndicatorImageView =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (connectionIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.draggableSplitView;
      DraggableSplitView draggableSplitView =
          (DraggableSplitView) ViewBindings.findChildViewById(rootView, id);
      if (draggableSplitView == null) {
        break missingId;
      }

      id = R.id.drawerAccountLinearLayout;
      LinearLayout drawerAccountLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerAccountLinearLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawerUserNameTextView;
      TextView drawerUserNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerUserNameTextView == null) {
        break missingId;
      }

      id = R.id.left_drawer_root_linear_layout;
      LinearLayout leftDrawerRootLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerRootLinearLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the first eleven lookups pass and before toolbar and
      // usernameTextView are checked.
      CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both root arguments refer to the same view.
      return new ActivityMainBinding((CoordinatorLayout) rootView, accountLinearLayout,
          appVersionTextView, clzAccountButton, clzLogoBackgroundView, connectAccountTitleTextView,
          connectionIndicatorImageView, draggableSplitView, drawerAccountLinearLayout, drawerLayout,
          drawerUserNameTextView, leftDrawerRootLinearLayout, rootCoordinatorLayout, toolbar,
          usernameTextView);
    }
    // The message is "Missing required view with ID: " followed by the resource name of whichever
    // id the break left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
