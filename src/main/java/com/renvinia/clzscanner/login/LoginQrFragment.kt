/*
 * Lets the user sign in by scanning a QR code. An embedded QrLoginScannerFragment reports scanned
 * text to a listener, which exchanges it for an access token through ConnectClient on the
 * application IO scope. Every UI change is posted back through lifecycleScope. On failure, an
 * alert's OK button resumes scanning and re-arms the scan guard; on success, the token and
 * username go to prefs, a result intent is set on the host activity, and the activity finishes one
 * second later. The host must assign appContainer before any code is scanned.
 */
package com.renvinia.clzscanner.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.account.ConnectClient
import com.renvinia.clzscanner.databinding.FragmentLoginQrBinding
import com.renvinia.clzscanner.util.AlertDialogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginQrFragment : Fragment() {

    /**
     * Implemented by the host to switch to username login; it is called from the button click
     * wired in onViewCreated.
     */
    interface Listener {
        fun loginWithUsernameButtonPushed()
    }

    /**
     * When null, taps on the username button do nothing.
     */
    var listener: Listener? = null

    /**
     * Its IO scope runs the token request and its prefs receive the credentials, so it must be set
     * before the first scan callback.
     */
    lateinit var appContainer: AppContainer

    private val qrLoginScannerFragmentListener = object : QrLoginScannerFragment.Listener {
        override fun didScanQrCode(qrCode: String) {
            // The scanner can report codes repeatedly, so only the first is handled until an error
            // dialog's OK clears the flag.
            if (didReadQr) {
                return
            }
            didReadQr = true

            // The request runs on the application scope, so it is not cancelled with this
            // fragment's lifecycle.
            appContainer.applicationIoScope.launch {
                val activity = activity ?: return@launch

                // This coroutine runs on the IO scope, so view changes are posted to
                // lifecycleScope. Disabling touch-outside keeps the activity from closing while
                // the request is pending.
                lifecycleScope.launch {
                    qrLoginScannerFragment.stopScanning()
                    activity.setFinishOnTouchOutside(false)
                    binding.progressBar.visibility = View.VISIBLE
                    setUiEnabled(false)
                }

                val result = ConnectClient.getAccessTokenWithQrSecret(activity, qrCode)
                // A fatal error and an empty token are handled alike, differing only in the dialog
                // title; both let OK restore scanning, touch-outside and the button.
                if (result.fatalError) {
                    lifecycleScope.launch {
                        binding.progressBar.visibility = View.GONE
                        val okCallback = {
                            qrLoginScannerFragment.startScanning()
                            activity.setFinishOnTouchOutside(true)
                            setUiEnabled(true)
                            didReadQr = false
                        }
                        AlertDialogUtil.showAlertDialogOkButtonWithCallback(
                            activity,
                            "Error",
                            result.message,
                            okCallback)
                    }
                    return@launch
                } else if (result.accessToken.isEmpty()) {
                    lifecycleScope.launch {
                        binding.progressBar.visibility = View.GONE
                        val okCallback = {
                            qrLoginScannerFragment.startScanning()
                            activity.setFinishOnTouchOutside(true)
                            setUiEnabled(true)
                            didReadQr = false
                        }
                        AlertDialogUtil.showAlertDialogOkButtonWithCallback(
                            activity,
                            "No access token received",
                            result.message,
                            okCallback)
                    }
                    return@launch
                }

                // Credentials are stored only after both failure branches have returned.
                val prefs = appContainer.prefs
                prefs.setAccessToken(result.accessToken)
                prefs.setUsername(result.userName)

                lifecycleScope.launch {
                    activity ?: return@launch

                    activity.setFinishOnTouchOutside(true)
                    binding.progressBar.visibility = View.GONE

                    binding.loginConfirmationImageView.visibility = View.VISIBLE

                    // These extras reach whoever started the host activity for a result, along
                    // with the queue value from the token response.
                    val intent = Intent()
                    intent.putExtra("INTENT_RESULT_DID_LOGIN", true)
                    intent.putExtra("INTENT_LOGIN_WITH_QR_CODE", true)
                    intent.putExtra("INTENT_RESULT_LOGIN_QUEUE", result.queue)

                    activity.setResult(Activity.RESULT_OK, intent)

                    // Keep the confirmation visible for a moment before closing.
                    lifecycleScope.launch {
                        delay(1000)
                        activity.finish()
                    }
                }
            }
        }
    }
    /**
     * Once set after a success, it stays set, because the activity finishes.
     */
    var didReadQr = false

    private lateinit var binding: FragmentLoginQrBinding
    private lateinit var qrLoginScannerFragment: QrLoginScannerFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        qrLoginScannerFragment = binding.qrLoginScannerFragment.getFragment()
        qrLoginScannerFragment.setListener(qrLoginScannerFragmentListener)

        binding.loginWithUsernameButton.setOnClickListener { listener?.loginWithUsernameButtonPushed() }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so scanning runs only while the fragment is resumed.
        qrLoginScannerFragment.startScanning()
    }

    override fun onPause() {
        super.onPause()
        qrLoginScannerFragment.stopScanning()
    }

    /**
     * Only the username button is toggled; scanning is stopped and started separately.
     */
    private fun setUiEnabled(enabled: Boolean) {
        binding.loginWithUsernameButton.isEnabled = enabled
    }
}
