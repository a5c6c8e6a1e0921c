/*
 * Routes a click to the listener of the host fragment, chosen by kind. Kind 0 casts the fragment
 * to LoggedInFragment and reports a logout press. Any other value casts it to LoginQrFragment and
 * reports a request to log in with a username. When the listener is null, the click does nothing.
 */
package com.renvinia.clzscanner.login;

import android.view.View;

import androidx.fragment.app.Fragment;

// Click listener shared by several fragments; kind selects the handler
public final class FragmentClickListener implements View.OnClickListener {
   public final Fragment fragment;
   public final int kind;

   public FragmentClickListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      // The fragment must be the type that kind names, or the cast throws ClassCastException.
      switch (kind) {
         case 0: {
            LoggedInFragment.Listener listener = ((LoggedInFragment) fragment).getListener();
            if (listener != null) listener.logoutButtonPushed();
            break;
         }
         default: {
            LoginQrFragment.Listener listener = ((LoginQrFragment) fragment).getListener();
            if (listener != null) listener.loginWithUsernameButtonPushed();
            break;
         }
      }
   }
}
