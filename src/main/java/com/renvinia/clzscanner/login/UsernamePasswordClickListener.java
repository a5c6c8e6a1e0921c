/*
 * Routes a click to one of three static handlers on LoginUsernamePasswordFragment, passing along
 * the fragment and the clicked view. Kind 0 calls onQrCodeButtonClicked, 1 calls
 * onLoginButtonClicked, and any other value calls onForgotPasswordButtonClicked.
 */
package com.renvinia.clzscanner.login;

import android.view.View;

public final class UsernamePasswordClickListener implements View.OnClickListener {
   public final LoginUsernamePasswordFragment fragment;
   public final int kind;

   public UsernamePasswordClickListener(LoginUsernamePasswordFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            LoginUsernamePasswordFragment.onQrCodeButtonClicked(fragment, v);
            break;
         case 1:
            LoginUsernamePasswordFragment.onLoginButtonClicked(fragment, v);
            break;
         // Every value besides 0 and 1, negatives included, lands here.
         default:
            LoginUsernamePasswordFragment.onForgotPasswordButtonClicked(fragment, v);
            break;
      }
   }
}
