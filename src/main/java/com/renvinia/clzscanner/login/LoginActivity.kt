/*
 * Runs the login screen by swapping three fragments in one frame layout: username/password, QR
 * code login and a logged-in view. Each fragment gets the shared app container and a listener, and
 * these listeners perform the swaps when their buttons are pushed. On first creation the stored
 * access token is read once to pick the starting screen. On resume the activity asks once per
 * instance for camera permission. Logging out clears stored data, returns to the QR screen and
 * broadcasts an intent.
 */
package com.renvinia.clzscanner.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.databinding.ActivityLoginBinding
import com.renvinia.clzscanner.util.AlertDialogUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {

    companion object {
        /**
         * Boolean extra read in onCreate; when true the QR screen is shown even if an access token
         * is stored.
         */
        const val INTENT_EXTRA_BYPASS_LOGOUT_SCREEN = "INTENT_EXTRA_BYPASS_LOGOUT_SCREEN"

        /**
         * Fragment tags let onCreate find the instances the fragment manager restored after the
         * activity is recreated, instead of creating duplicates.
         */
        const val FRAGMENT_TAG_LOGIN_PASSWORD = "FRAGMENT_TAG_LOGIN_PASSWORD"
        const val FRAGMENT_TAG_QR = "FRAGMENT_TAG_QR"
        const val FRAGMENT_TAG_LOGGED_IN = "FRAGMENT_TAG_LOGGED_IN"

        const val INTENT_RESULT_DID_CLEAR_QUEUE: String = "INTENT_RESULT_DID_CLEAR_QUEUE"
        const val INTENT_LOGIN_WITH_QR_CODE: String = "INTENT_LOGIN_WITH_QR_CODE"

        const val INTENT_RESULT_DID_LOGIN: String = "INTENT_RESULT_DID_LOGIN"

        const val INTENT_RESULT_LOGIN_QUEUE: String = "INTENT_RESULT_LOGIN_QUEUE"
    }

    private lateinit var binding : ActivityLoginBinding

    private lateinit var appContainer : AppContainer

    private lateinit var loginUsernamePasswordFragment : LoginUsernamePasswordFragment
    private lateinit var loginQrFragment : LoginQrFragment
    private lateinit var loggedInFragment : LoggedInFragment

    /**
     * Held only in memory, so it resets when the activity is recreated. Closing the system
     * permission dialog resumes the activity again, and this flag stops onResume from asking a
     * second time after a denial.
     */
    private var didShowCameraPermissionsDialog = false

    /**
     * Replace removes whichever fragment is currently in the frame, so only one login screen is
     * shown at a time.
     */
    private val loginUsernamePasswordFragmentListener: LoginUsernamePasswordFragment.Listener = object :  LoginUsernamePasswordFragment.Listener {
        override fun loginWithQrCodeButtonPushed() {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.contentFrameLayout.id, loginQrFragment, FRAGMENT_TAG_QR)
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.commit()
        }
    }

    private val loginQrListener: LoginQrFragment.Listener = object : LoginQrFragment.Listener {
        override fun loginWithUsernameButtonPushed() {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.contentFrameLayout.id, loginUsernamePasswordFragment, FRAGMENT_TAG_LOGIN_PASSWORD)
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.commit()
        }
    }

    private val loggedInFragmentListener: LoggedInFragment.Listener = object : LoggedInFragment.Listener {
        override fun logoutButtonPushed() {
            // Stored data is cleared before the QR screen appears and before other components are
            // told through the broadcast, so neither sees the old session.
            appContainer.clearData()

            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.contentFrameLayout.id, loginQrFragment, FRAGMENT_TAG_QR)
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.commit()

            sendBroadcast(Intent("com.renvinia.clzscanner.didlogout"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        appContainer = (application as CLZScannerApplication).appContainer

        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A touch outside the activity's window finishes the activity.
        setFinishOnTouchOutside(true)

        // A restored fragment is rebuilt by the fragment manager without its container or
        // listener, so both are assigned again here whether the instance was found or newly
        // created.
        loginUsernamePasswordFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LOGIN_PASSWORD) as? LoginUsernamePasswordFragment ?: LoginUsernamePasswordFragment()
        loginUsernamePasswordFragment.appContainer = appContainer
        loginUsernamePasswordFragment.listener = loginUsernamePasswordFragmentListener

        loginQrFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_QR) as? LoginQrFragment ?: LoginQrFragment()
        loginQrFragment.appContainer = appContainer
        loginQrFragment.listener = loginQrListener

        loggedInFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_LOGGED_IN) as? LoggedInFragment ?: LoggedInFragment()
        loggedInFragment.appContainer = appContainer
        loggedInFragment.listener = loggedInFragmentListener

        // A missing extra reads as false, which keeps the normal token-based choice.
        val bypassLogoutScreen = getIntent() != null && getIntent().getBooleanExtra(INTENT_EXTRA_BYPASS_LOGOUT_SCREEN, false)

        // first() reads only the current stored token and does not keep watching it. An empty
        // token, or the bypass extra, shows the QR login screen; otherwise the logged-in screen is
        // shown. A recreated activity keeps the screen its fragment manager restored.
        if (savedInstanceState == null) lifecycleScope.launch {
            val accessToken = appContainer.prefs.accessToken.first()

            // For example, a nonempty token with bypass false shows the logged-in screen, while
            // the same token with bypass true shows the QR screen.
            if (accessToken.isEmpty() || bypassLogoutScreen) {
                // Add is used rather than replace because the frame is still empty on first
                // creation.
                getSupportFragmentManager().beginTransaction()
                    .add(binding.contentFrameLayout.id, loginQrFragment, FRAGMENT_TAG_QR)
                    .commit()
            } else {
                getSupportFragmentManager().beginTransaction()
                    .add(binding.contentFrameLayout.id, loggedInFragment, FRAGMENT_TAG_LOGGED_IN)
                    .commit()
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // Runs only when the permission is missing and this instance has not asked yet.
        if (didShowCameraPermissionsDialog == false && !hasCameraPermissions()) {
            didShowCameraPermissionsDialog = true

            // The platform reports true here after an earlier denial. In that case an explanation
            // is shown first and the request starts only when OK is pressed; otherwise the request
            // starts at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialogUtil.showAlertDialogOkButtonWithCallback(
                    this,
                    "Camera permissions needed.",
                    getResources().getString(R.string.app_name) + " needs camera permissions to scan barcodes"
                ) {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun hasCameraPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onCameraPermissionResult(isGranted)
    }

    /**
     * A grant needs no action; a denial shows a dialog saying barcode scanning is unavailable.
     */
    private fun onCameraPermissionResult(isGranted : Boolean) {
        if (!isGranted) {
            AlertDialogUtil.showAlertDialog(this, "Camera permissions needed", "Barcode scanning is unavailable. " + getResources().getString(R.string.app_name) + " needs camera permissions to scan barcodes.")
        }
    }
}
