/*
 * Collects a username and password, checks that neither is empty, and exchanges them for an access
 * token through ConnectClient on the app's IO scope. On success it stores the returned token and
 * user name in appContainer.prefs and finishes the host activity with RESULT_OK and a did-login
 * extra. On failure it shows an alert instead. While the request runs, the inputs are disabled and
 * a progress bar is shown, and both are restored afterwards. appContainer must be assigned before
 * onViewCreated runs, and listener receives presses of the QR-code button.
 */
package com.renvinia.clzscanner.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.account.ConnectClient
import com.renvinia.clzscanner.databinding.FragmentLoginPasswordBinding
import com.renvinia.clzscanner.util.AlertDialogUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoginUsernamePasswordFragment : Fragment() {

    interface Listener {
        fun loginWithQrCodeButtonPushed()
    }

    /**
     * Reset in onAttach, so the keyboard opens only on the first resume after each attach rather
     * than on every return to the foreground.
     */
    var didShowKeyboard = false

    var listener: Listener? = null

    lateinit var appContainer: AppContainer

    internal lateinit var binding: FragmentLoginPasswordBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        didShowKeyboard = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (!didShowKeyboard) {
            didShowKeyboard = true
            // Focus the username field and open the keyboard once the view is laid out
            binding.usernameTextInputEditText.post {
                binding.usernameTextInputEditText.requestFocus()

                // If the fragment has lost its activity by the time the posted block runs, the
                // keyboard request is skipped.
                val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?: return@post

                imm.showSoftInput(binding.usernameTextInputEditText, 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // Takes only the first value of the stored username flow, so the field is prefilled
            // once and later preference changes do not overwrite typing.
            binding.usernameTextInputEditText.setText(appContainer.prefs.username.first())
        }

        binding.loginWithQrCodeButton.setOnClickListener{
            onQrCodeButtonClicked(it)
        }

        // Any editor action id triggers login, and returning false leaves the action unconsumed so
        // its default handling still runs.
        binding.passwordTextInputEditText.setOnEditorActionListener { v, actionId, event ->
            login()
            false
        }

        binding.loginButton.setOnClickListener{
            onLoginButtonClicked(it)
        }

        binding.forgotPasswordButton.setOnClickListener{
            onForgotPasswordButtonClicked(it)
        }
    }

    private fun onQrCodeButtonClicked(view: View) {
        // With no listener set, the press does nothing.
        val listener = listener ?: return
        listener.loginWithQrCodeButtonPushed()
    }

    private fun onForgotPasswordButtonClicked(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://account.example/password")))
    }

    private fun onLoginButtonClicked(view: View) {
        login()
    }

    private fun login() {
        val username = binding.usernameTextInputEditText.text.toString()
        val password = binding.passwordTextInputEditText.text.toString()
        // Captured once, so the coroutine below keeps using this same activity even after the
        // fragment detaches.
        val activity = activity ?: return

        if (username.isEmpty()) {
            AlertDialogUtil.showAlertDialog(activity, "Error", "Please enter your Shelfwise username")
            return
        }

        if (password.isEmpty()) {
            AlertDialogUtil.showAlertDialog(activity, "Error", "Please enter your Shelfwise password")
            return
        }

        // Stops an outside touch from closing the activity while the request is in flight.
        activity.setFinishOnTouchOutside(false)
        setUiEnabled(false)
        binding.progressBar.visibility = View.VISIBLE

        // The request runs on applicationIoScope rather than lifecycleScope, so destroying the
        // fragment does not cancel it, while dialogs and view changes are sent back through
        // lifecycleScope.
        appContainer.applicationIoScope.launch {
            val connectClientResult = ConnectClient.getAccessToken(activity, username, password)
            // A fatal error is checked before an empty token, and each case shows the result's
            // message under a different title.
            if (connectClientResult.fatalError) {
                lifecycleScope.launch {
                    AlertDialogUtil.showAlertDialog(activity, "Error", connectClientResult.message)
                }
            } else if (connectClientResult.accessToken.isEmpty()) {
                lifecycleScope.launch {
                    AlertDialogUtil.showAlertDialog(activity, "No access token received", connectClientResult.message)
                }
            } else {
                appContainer.prefs.setAccessToken(connectClientResult.accessToken)
                // The stored user name is the one returned in the result, not the typed text.
                appContainer.prefs.setUsername(connectClientResult.userName)

                val data = Intent().apply {
                    putExtra("INTENT_RESULT_DID_LOGIN", true)
                }
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }

            // Runs for every outcome, including success, undoing the three changes made before the
            // request started.
            lifecycleScope.launch {
                activity.setFinishOnTouchOutside(true)
                setUiEnabled(true)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Enables or disables all five interactive controls together, while the progress bar is left
     * to the caller.
     */
    internal fun setUiEnabled(enabled: Boolean) {
        binding.loginButton.isEnabled = enabled
        binding.usernameTextInputEditText.isEnabled = enabled
        binding.passwordTextInputEditText.isEnabled = enabled
        binding.forgotPasswordButton.isEnabled = enabled
        binding.loginWithQrCodeButton.isEnabled = enabled
    }

}
