/*
 * Runs the scanner screen. A camera scan pane and a list pane share a draggable split view, and
 * seven barcode controllers, one per queue type, each own a list fragment whose view is swapped
 * into the bottom pane when that queue becomes current. In QUEUE mode a scanned or manually
 * entered barcode goes to the current controller's queue. In DIRECT mode it is sent straight out
 * as JSON through the application's socket connection. Camera scanning is gated by a reference
 * count: drawers, dialogs, pickers, edit mode and pausing each add a block and must lift it, and
 * scanning restarts only when the count returns to zero. onCreate must run first, because it
 * builds the scan fragment, controllers and bottom view that every other method reads.
 */
package com.renvinia.clzscanner.main

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.account.ServerResponse
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.databinding.ActivityMainBinding
import com.renvinia.clzscanner.login.LoginActivity
import com.renvinia.clzscanner.settings.SettingsActivity
import com.renvinia.clzscanner.util.AlertDialogUtil
import com.renvinia.clzscanner.util.CLZResponse
import com.renvinia.clzscanner.util.ContextUtils
import com.renvinia.clzscanner.util.InitialPadding
import com.renvinia.clzscanner.util.doOnApplyWindowInsetsPadding
import com.renvinia.clzscanner.view.SegmentedItem
import com.renvinia.clzscanner.view.SegmentedItemFormatText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.core.view.WindowCompat
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    /**
     * Fragment tags let findFragmentByTag return the instances the FragmentManager restores after
     * recreation, so onCreate only creates a fragment when none exists yet. onCreate looks them up
     * with literal strings that carry the same values as these constants.
     */
    companion object {
        /**
         * Action of the logout broadcast handled by broadcastReceiver. The receiver is registered
         * as not exported, so other apps cannot deliver it.
         */
        const val BROADCAST_DID_LOGOUT = "com.renvinia.clzscanner.didlogout"
        private const val FRAGMENT_TAG_CONNECT_QUEUE_PICKER = "FRAGMENT_TAG_CONNECT_QUEUE_PICKER"
        private const val FRAGMENT_TAG_SCAN = "FRAGMENT_TAG_SCAN"
        private const val FRAGMENT_TAG_LIST_BOOK = "FRAGMENT_TAG_LIST_BOOK"
        private const val FRAGMENT_TAG_LIST_COMIC = "FRAGMENT_TAG_LIST_COMIC"
        private const val FRAGMENT_TAG_LIST_GAME = "FRAGMENT_TAG_LIST_GAME"
        private const val FRAGMENT_TAG_LIST_MOVIE = "FRAGMENT_TAG_LIST_MOVIE"
        private const val FRAGMENT_TAG_LIST_MUSIC = "FRAGMENT_TAG_LIST_MUSIC"
        private const val FRAGMENT_TAG_HARDWARE = "FRAGMENT_TAG_HARDWARE"
        private const val FRAGMENT_TAG_TOY = "FRAGMENT_TAG_TOY"
    }

    /**
     * Assigned at the very start of onCreate, before super.onCreate, so it is set before the
     * fragment and controller setup that uses it.
     */
    lateinit var appContainer: AppContainer; private set
    private lateinit var binding: ActivityMainBinding

    /**
     * Sound id returned by SoundPool.load in onCreate, and 0 before that. Loading is asynchronous,
     * so the sound may not be playable right after onCreate.
     */
    var beepSoundId = 0; private set
    /**
     * Stays null when the system vibrator service cannot be obtained, so readers must null-check
     * it.
     */
    var vibrator: Vibrator? = null; private set
    lateinit var soundPool: SoundPool; private set

    /**
     * Null until the first setScanMode call. While null, didFindBarcode ignores scans, because
     * neither mode branch matches, and updateEditButtonVisibility treats it as not DIRECT.
     */
    private var currentMode: ScanMode? = null

    /**
     * Only setEditMode changes this flag, and it adds or lifts one scan block on each real change.
     */
    private var inEditMode = false

    /**
     * Guards onInitialLayout, so the stored scan mode is applied once even though the root layout
     * listener fires on every layout pass.
     */
    private var didLayoutInitially = false

    /**
     * Fixed order: book, comic, game, movie, music, hardware, toy. getControllerForBarcodeVariant
     * returns the first controller whose queue matches.
     */
    lateinit var allBarcodeControllers: List<BarcodeController>; private set

    private lateinit var barcodeControllerBook: BarcodeControllerBook
    private lateinit var barcodeControllerComic: BarcodeControllerComic
    private lateinit var barcodeControllerGame: BarcodeControllerGame
    private lateinit var barcodeControllerMovie: BarcodeControllerMovie
    private lateinit var barcodeControllerMusic: BarcodeControllerMusic
    private lateinit var barcodeControllerHardware: BarcodeControllerHardware
    private lateinit var barcodeControllerToy: BarcodeControllerToy

    /**
     * Null until the first switchToConnectQueue call. Most callers use safe calls, so actions made
     * before a queue is chosen do nothing.
     */
    var currentBarcodeController: BarcodeController? = null; private set
    /**
     * Set when no access token is stored, so onResume skips the camera permission prompt while the
     * login screen is shown.
     */
    private var skipCameraCheck = false
    /**
     * Limits the camera permission request, with or without a rationale dialog, to once per
     * activity instance.
     */
    private var didShowCameraPermissionsDialog = false

    lateinit var bottomView: BottomView; private set

    private lateinit var scanFragment: ScanFragment

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, so they
     * are created as field initializers rather than on demand.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        this.onCameraPermissionResult(isGranted)
    }

    /**
     * On a logout broadcast, refreshes the user name labels, asks for barcodes to be reloaded and
     * disconnects the application's socket. Both UI updates run on the lifecycle scope.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == BROADCAST_DID_LOGOUT) {
                lifecycleScope.launch {
                    updateUserNameTextViews()
                    broadcastReloadBarcodes()
                }
                (application as CLZScannerApplication).disconnectWebsocket()
            }
        }
    }

    /**
     * One listener shared by all seven list fragments. It always acts on the current controller,
     * so a fragment that is not displayed has no effect through it. Selecting a barcode and the
     * clear callback do nothing here.
     */
    private val listFragmentListener: ListFragment.Listener = object : ListFragment.Listener {
        override fun isInEditMode(): Boolean {
            return inEditMode
        }

        override fun didSelectBarcode(queuedBarcode: QueuedBarcode) {}

        override fun deleteBarcode(queuedBarcode: QueuedBarcode) {
            // The controller is captured before launching, so the delete goes to the queue that
            // was current when it was requested, even if the user switches queues before the IO
            // coroutine runs.
            val controller = currentBarcodeController ?: return
            appContainer.applicationIoScope.launch {
                deleteBarcodeAndSync(controller, queuedBarcode, this@MainActivity)
            }
        }

        override fun lookupBarcode(queuedBarcode: QueuedBarcode) {
            // A manual retry clears the error suspension first; otherwise a controller that
            // stopped looking up after an error would only queue the barcode and not look it up.
            currentBarcodeController?.suspendLookupsDueToError = false
            currentBarcodeController?.addBarcodeLookup(queuedBarcode)

            appContainer.applicationIoScope.launch {
                currentBarcodeController?.triggerLookup()
            }
        }

        override fun clearButtonPushed(listFragment: ListFragment<*, *>) {}
    }

    /**
     * Result handled by onLoginResult, which reconnects the socket whatever the result code.
     */
    private val getLoginActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        this.onLoginResult(it)
    }

    /**
     * Receives the barcode typed in BarcodeManualInputActivity, which scanListener starts.
     */
    private val getBarcodeActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        this.onBarcodeResult(it)
    }

    private val barcodeControllerListener: BarcodeController.Listener = object : BarcodeController.Listener {
        // Blocks the calling thread until the edit button state is refreshed after a sync empties
        // the list and, once enough barcodes were sent, a store review is asked for.
        override fun barcodeControllerDidEmptyAfterSync(barcodeController: BarcodeController) {
            runBlocking {
                updateEditButtonVisibility()
                emptyAfterSyncReview()
            }
        }
    }

    /**
     * Receives status changes and text messages from the application's socket connection. It is
     * registered in onCreate and removed in onDestroy.
     */
    private val notificationListener: CLZScannerApplication.NotificationListener = object : CLZScannerApplication.NotificationListener {
        override fun didChangeConnectionStatus(isOnline: Boolean, count: Int) {
            // The indicator shows only when online with a positive count. For example, online with
            // count 0 hides it.
            if (isOnline && count > 0) {
                binding.connectionIndicatorImageView.visibility = View.VISIBLE
            } else {
                binding.connectionIndicatorImageView.visibility = View.GONE
            }
        }

        // Expects a JSON object with a "command" field. "switchmode" needs "mode" and "queue", and
        // "sync" needs "queue", "usn" and "clearcount". Objects without "command", and unknown
        // commands, are ignored.
        override fun didReceiveMessage(message: String) {
            try {
                val obj = JSONObject(message)
                if (obj.has("command")) {
                    val command = obj.getString("command")
                    if (command == "switchmode") {
                        // Both fields are read before the mode is applied. If "queue" is missing,
                        // getString throws and the mode is not switched either.
                        val mode = obj.getString("mode")
                        val queueString = obj.getString("queue")
                        // A mode value other than "direct" or "queue" leaves the mode unchanged,
                        // but the queue part below still runs.
                        if (mode == "direct") {
                            setScanMode(ScanMode.DIRECT, true)
                        } else if (mode == "queue") {
                            setScanMode(ScanMode.QUEUE, true)
                        }
                        // An unknown queue string yields null and no switch. A known queue
                        // switches only when its controller is not already current, so repeated
                        // messages do not reload the list.
                        val queue = ConnectQueue.getConnectAppForQueue(queueString)
                        if (queue != null &&
                            currentBarcodeController != this@MainActivity.getControllerForBarcodeVariant(queue)
                        ) {
                            this@MainActivity.switchToConnectQueue(queue)
                        }
                    } else if (command == "sync") {
                        val queueString = obj.getString("queue")
                        // "usn" and "clearcount" must be integers. A missing or non-numeric value
                        // throws JSONException, and the whole message is dropped.
                        val usn = obj.getInt("usn")
                        val clearcount = obj.getInt("clearcount")
                        val queue = ConnectQueue.getConnectAppForQueue(queueString)
                        queue?.let {
                            // The controller is looked up even when it is not the current one, so
                            // a sync message can refresh a queue that is not on screen.
                            val controller = this@MainActivity.getControllerForBarcodeVariant(it)
                            this@MainActivity.appContainer.applicationIoScope.launch {
                                syncIfNotificationStale(controller, usn, clearcount)
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                // Malformed messages are only logged; no state changes and no dialog is shown.
                e.printStackTrace()
            }
        }
    }

    /**
     * A single instance is given to all seven controllers through setSyncListener in onCreate.
     */
    private val syncServiceListener = MainActivitySyncServiceListener(this)

    /**
     * Scan fragment callbacks. Each path that acts first leaves edit mode, which also lifts the
     * edit mode scan block.
     */
    private val scanListener: ScanFragment.Listener = object : ScanFragment.Listener {
        override fun didPushManualEntryButton(scanFragment: ScanFragment) {
            setEditMode(false)
            val intent = Intent(this@MainActivity, BarcodeManualInputActivity::class.java)
            val barcodeController = currentBarcodeController
            // The ISBN flag is true only when the book controller is current; every other queue
            // opens the input screen with it false.
            intent.putExtra("INTENT_EXTRA_ISBN_MODE", barcodeController == barcodeControllerBook)
            getBarcodeActivityResult.launch(intent)
        }

        override fun didPushCancelDirectModeButton(scanFragment: ScanFragment) {
            setScanMode(ScanMode.QUEUE, true)
        }

        // QUEUE mode adds a barcode only when the current controller has none equal to it. DIRECT
        // mode sends every scan. With no mode set, or no controller in QUEUE mode, the scan is
        // ignored.
        override fun didFindBarcode(scanFragment: ScanFragment, barcodeString: String) {
            if (currentMode == ScanMode.QUEUE) {
                val controller = currentBarcodeController
                if (controller != null) {
                    // Blocks the calling thread until the queue lookup finishes, so the duplicate
                    // check is done before the barcode is handed to the IO scope.
                    val exists = runBlocking {
                        barcodeExistsInQueue(
                            controller, barcodeString
                        )
                    }
                    if (!exists) {
                        setEditMode(false)
                        appContainer.applicationIoScope.launch {
                            handleFoundBarcode(controller, barcodeString, this@MainActivity)
                        }
                        lifecycleScope.launch {
                            updateEditButtonVisibility()
                        }
                        return
                    }
                    // A barcode already in the queue is dropped silently: no feedback, no edit
                    // mode change and no edit button update.
                    return
                }
            }
            if (currentMode == ScanMode.DIRECT) {
                setEditMode(false)
                // Sends the barcode over the socket and plays the scan feedback, and does not
                // touch any queue.
                sendBarcodeDirectly(barcodeString)
                lifecycleScope.launch {
                    updateEditButtonVisibility()
                }
            }
        }
    }

    /**
     * Counts active reasons to keep the camera stopped. It starts at 1, so scanning stays off
     * until the first onResume lifts it to 0.
     */
    private var scanBlockCounter = 1

    /**
     * Stops scanning only on the 0 to 1 step. Further blocks just count. For example, the drawer
     * opens (1) and a dialog opens (2); closing the dialog leaves 1, so scanning stays off until
     * the drawer closes.
     */
    fun addScanBlock() {
        scanBlockCounter++
        if (scanBlockCounter == 1) {
            scanFragment.stopScanning()
        }
    }

    /**
     * Covers all seven controllers, not just the current one, so no controller keeps a sync
     * running while the activity is paused.
     */
    private fun cancelAllSyncs() {
        barcodeControllerBook.cancelSync()
        barcodeControllerComic.cancelSync()
        barcodeControllerGame.cancelSync()
        barcodeControllerMovie.cancelSync()
        barcodeControllerMusic.cancelSync()
        barcodeControllerHardware.cancelSync()
        barcodeControllerToy.cancelSync()
    }

    /**
     * Restarts scanning only on the step down to 0. Every lift must pair with an earlier add, or
     * the count no longer matches the reasons it tracks.
     */
    fun liftScanBlock() {
        scanBlockCounter--
        if (scanBlockCounter < 0) {
            Log.d("ho", "ho es effe")
        }
        if (scanBlockCounter == 0) {
            scanFragment.startScanning()
        }
    }

    /**
     * Only a real change adds or lifts a block, so repeated setEditMode(false) calls, as in many
     * click handlers, never lift more than once. The remove buttons and bottom bar are refreshed
     * on every call.
     */
    fun setEditMode(editMode: Boolean) {
        if (inEditMode != editMode) {
            if (editMode) {
                addScanBlock()
            } else {
                liftScanBlock()
            }
        }
        inEditMode = editMode
        currentBarcodeController?.listFragment?.updateRemoveButtonVisibility(inEditMode)
        updateBottomBarVisibility()
    }

    /**
     * Switches between QUEUE and DIRECT, moving the split divider, swapping bottom bar buttons,
     * changing the scan cool down and re-applying insets. Calling it with the current mode only
     * refreshes the scan fragment's cancel button.
     */
    fun setScanMode(scanMode: ScanMode, animated: Boolean) {
        updateScanCancelDirectModeButtonVisibility()
        if (currentMode != scanMode) {
            currentMode = scanMode
            if (scanMode == ScanMode.DIRECT) {
                // DIRECT mode never keeps edit mode; this lifts its scan block when it was active.
                setEditMode(false)
            }
            updateEditButtonVisibility()
            updateGameHardwareToggleVisibility()
            scanFragment.setCancelDirectModeButtonVisible(false)
            // In DIRECT mode the bottom view may shrink below its usual minimum, so the split can
            // leave only the bar visible.
            bottomView.setIgnoreMinimumSize(scanMode == ScanMode.DIRECT)

            val viewHeight = binding.draggableSplitView.height
            var viewWidth = binding.draggableSplitView.width
            val currentSplitPosition = binding.draggableSplitView.splitPosition
            var newSplitPos = currentSplitPosition
            // QUEUE puts the divider at half the height in a horizontal split, or at two thirds of
            // the width in a vertical one. For example, height 1200 gives 600, and width 1800
            // gives 1800 / 1.5 = 1200.
            if (scanMode == ScanMode.QUEUE) {
                if (binding.draggableSplitView.orientation == DraggableSplitViewOrientation.HORIZONTAL) {
                    newSplitPos = viewHeight / 2
                } else {
                    newSplitPos = (viewWidth / 1.5).toInt()
                }
                bottomView.binding.cancelDirectModeButton.visibility = View.GONE
                bottomView.binding.chooseConnectAppButton.visibility = View.VISIBLE
                binding.draggableSplitView.verticalDragView?.visibility = View.VISIBLE
                binding.draggableSplitView.horizontalDragView?.visibility = View.VISIBLE
                // Scans in QUEUE mode are throttled to 2000 ms, and in DIRECT mode to 3500 ms.
                scanFragment.setScanCoolDownMs(2000)
            } else if (scanMode == ScanMode.DIRECT) {
                // DIRECT leaves only the bottom bar in a horizontal split, for example 1200 - 150
                // = 1050. A vertical split gives the whole width to the camera, so the bottom
                // view's cancel button is off screen and the scan fragment shows its own.
                val orientation = binding.draggableSplitView.orientation
                if (orientation == DraggableSplitViewOrientation.HORIZONTAL) {
                    newSplitPos = viewHeight - bottomView.binding.bottomViewBar.height
                } else {
                    newSplitPos = viewWidth
                    scanFragment.setCancelDirectModeButtonVisible(true)
                }
                bottomView.binding.cancelDirectModeButton.visibility = View.VISIBLE
                bottomView.binding.chooseConnectAppButton.visibility = View.GONE
                binding.draggableSplitView.verticalDragView?.visibility = View.GONE
                binding.draggableSplitView.horizontalDragView?.visibility = View.GONE
                scanFragment.setScanCoolDownMs(3500)
            }
            updateScanCancelDirectModeButtonVisibility()

            val animatingToPos = newSplitPos
            // Animated changes run a 300 ms accelerating animation from the current position to
            // the target. Otherwise the divider jumps at once.
            if (animated) {
                val animator = ValueAnimator.ofInt(currentSplitPosition, animatingToPos)
                animator.duration = if (animated) 300L else 0L
                animator.interpolator = AccelerateInterpolator()
                animator.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue
                    (value as? Int)?.let {
                        binding.draggableSplitView.splitPosition = it
                    }
                }
                animator.start()
            } else {
                binding.draggableSplitView.splitPosition = animatingToPos
            }
            // Re-runs the inset callback for the bar, so applyBottomInsetPaddingForDirectMode adds
            // or drops the system bar padding for the new mode.
            bottomView.binding.bottomViewBar.requestApplyInsets()
            currentBarcodeController?.listFragment?.setShouldBottomSystemBarPadding(currentMode == ScanMode.QUEUE)
        }
    }

    /**
     * When true, switching queues and restarting the activity start a sync of the current
     * controller right away.
     */
    var immediatelySyncLocalChanges = true

    private val draggableSplitViewListener: DraggableSplitViewListener = MainActivityDraggableSplitViewListener()

    /**
     * Builds the whole screen and wires every listener. super.onCreate runs after appContainer is
     * set and edge-to-edge drawing is enabled; insets are then applied by hand at the end.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        appContainer = (application as CLZScannerApplication).appContainer
        WindowCompat.setDecorFitsSystemWindows(window, false)

        super.onCreate(savedInstanceState)

        this.binding = ActivityMainBinding.inflate(this.layoutInflater)
        setContentView(this.binding.root)
        setSupportActionBar(this.binding.toolbar)

        supportActionBar?.title = ""

        // From API 31 the vibrator comes from VibratorManager; older releases use the deprecated
        // vibrator service. Either cast may yield null.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            getSystemService(VIBRATOR_SERVICE) as? Vibrator
        }

        // Up to 10 beeps can overlap. The pool is released in onDestroy.
        soundPool = SoundPool.Builder().setMaxStreams(10).build()
        beepSoundId = soundPool.load(this, R.raw.beep, 1)

        // After recreation, super.onCreate has already restored the fragment, so it is reused; a
        // new one is committed only on first launch, which avoids duplicates.
        var scanfr = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_SCAN") as? ScanFragment
        if (scanfr == null) {
            scanfr = ScanFragment()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            // Container id 0 adds the fragment without placing its view in any container; the view
            // is managed by the split view.
            fragmentTransaction.add(0, scanfr, "FRAGMENT_TAG_SCAN")
            fragmentTransaction.commit()

        }
        this.scanFragment = scanfr
        this.scanFragment.listener = scanListener
        this.scanFragment.setAppContainer(this.appContainer)

        // The same find-or-create pattern repeats for each list fragment. Their views are not
        // attached here: switchToConnectQueue moves the current controller's list view into the
        // bottom pane.
        var book = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_LIST_BOOK") as? ListFragmentBook
        if (book == null) {
            book = ListFragmentBook()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(0, book, "FRAGMENT_TAG_LIST_BOOK")
            fragmentTransaction.commit()

        }
        book.listener = listFragmentListener

        // Each controller gets the container, this activity, its list fragment and the shared
        // controller listener; the shared sync listener is set right after.
        barcodeControllerBook = BarcodeControllerBook(this.appContainer, this, book, barcodeControllerListener)
        barcodeControllerBook.setSyncListener(syncServiceListener)

        var comic =
            supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_LIST_COMIC") as? ListFragmentComic
        if (comic == null) {
            comic = ListFragmentComic()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(0, comic, "FRAGMENT_TAG_LIST_COMIC")
            fragmentTransaction.commit()

        }
        comic.listener = listFragmentListener
        barcodeControllerComic =
            BarcodeControllerComic(this.appContainer, this, comic, barcodeControllerListener)
        barcodeControllerComic.setSyncListener(syncServiceListener)

        var game = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_LIST_GAME") as? ListFragmentGame
        if (game == null) {
            game = ListFragmentGame()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(0, game, "FRAGMENT_TAG_LIST_GAME")
            fragmentTransaction.commit()

        }
        game.listener = listFragmentListener
        barcodeControllerGame = BarcodeControllerGame(this.appContainer, this, game, barcodeControllerListener)
        barcodeControllerGame.setSyncListener(syncServiceListener)

        var movie =
            supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_LIST_MOVIE") as? ListFragmentMovie
        if (movie == null) {
            movie = ListFragmentMovie()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(0, movie, "FRAGMENT_TAG_LIST_MOVIE")
            fragmentTransaction.commit()

        }
        movie.listener = listFragmentListener
        barcodeControllerMovie =
            BarcodeControllerMovie(this.appContainer, this, movie, barcodeControllerListener)
        barcodeControllerMovie.setSyncListener(syncServiceListener)

        var music =
            supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_LIST_MUSIC") as? ListFragmentMusic
        if (music == null) {
            music = ListFragmentMusic()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(0, music, "FRAGMENT_TAG_LIST_MUSIC")
            fragmentTransaction.commit()

        }
        music.listener = listFragmentListener
        barcodeControllerMusic =
            BarcodeControllerMusic(this.appContainer, this, music, barcodeControllerListener)
        barcodeControllerMusic.setSyncListener(syncServiceListener)

        var hardware =
            supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_HARDWARE") as? ListFragmentHardware
        if (hardware == null) {
            hardware = ListFragmentHardware()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(0, hardware, "FRAGMENT_TAG_HARDWARE")
            fragmentTransaction.commit()

        }
        hardware.listener = listFragmentListener
        barcodeControllerHardware =
            BarcodeControllerHardware(this.appContainer, this, hardware, barcodeControllerListener)
        barcodeControllerHardware.setSyncListener(syncServiceListener)

        var toy = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_TOY") as? ListFragmentToy
        if (toy == null) {
            toy = ListFragmentToy()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(0, toy, "FRAGMENT_TAG_TOY")
            fragmentTransaction.commit()

        }
        toy.listener = listFragmentListener
        barcodeControllerToy = BarcodeControllerToy(this.appContainer, this, toy, barcodeControllerListener)
        barcodeControllerToy.setSyncListener(syncServiceListener)

        // Built only after all seven controllers exist; getControllerForBarcodeVariant searches
        // this list.
        allBarcodeControllers = listOf(
            barcodeControllerBook, barcodeControllerComic, barcodeControllerGame,
            barcodeControllerMovie, barcodeControllerMusic, barcodeControllerHardware, barcodeControllerToy
        )

        bottomView = BottomView(this)

        bottomView.binding.chooseConnectAppButton.setOnClickListener { view -> onChooseConnectAppClicked(view) }
        bottomView.binding.cancelDirectModeButton.setOnClickListener { view -> switchToQueueMode(view) }
        bottomView.binding.clearButton.setOnClickListener { view -> onClearButtonClicked(view) }
        bottomView.binding.editButton.setOnClickListener { view -> toggleEditMode(view) }
        bottomView.binding.doneButton.setOnClickListener { view -> exitEditMode(view) }

        // The scan fragment fills the first pane and the bottom view the second; the divider
        // between them is the split position set by setScanMode and updateLayout.
        binding.draggableSplitView.setFirstController(scanFragment)
        binding.draggableSplitView.setSecondController(bottomView)
        binding.draggableSplitView.listener = draggableSplitViewListener

        val inflater = LayoutInflater.from(this)

        binding.draggableSplitView.setHorizontalDragView(
            inflater.inflate(R.layout.draggable_split_view_drag_bottom, binding.root, false)
        )

        binding.draggableSplitView.setVerticalDragView(
            inflater.inflate(R.layout.draggable_split_view_drag_right, binding.root, false)
        )

        binding.accountLinearLayout.setOnClickListener { view -> onAccountButtonClicked(view) }

        // Starts horizontal. updateLayout switches to vertical once a layout reports a landscape
        // size on a tablet.
        binding.draggableSplitView.setOrientation(DraggableSplitViewOrientation.HORIZONTAL)

        // Fires on every layout of the root; onInitialLayout acts only the first time.
        binding.root.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onInitialLayout(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        // Passes the split view's own width and height, right - left and bottom - top, to
        // updateLayout on every layout change.
        binding.draggableSplitView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onSplitLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }

        // Links the drawer to the toolbar's navigation button and shows its current open or closed
        // state.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        this.binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        this.binding.drawerAccountLinearLayout.setOnClickListener { view -> onDrawerAccountClicked(view) }
        this.binding.clzAccountButton.setOnClickListener { view -> onDrawerAccountClicked(view) }

        binding.appVersionTextView.text = "v" + ContextUtils.getAppVersion(this)

        // The drawer menu is built in code in this order: settings, a separator, a help title,
        // then manual, support e-mail and store review entries.
        binding.leftDrawerRootLinearLayout.addView(
            DrawerMenuView(
                this, R.drawable.ic_settings_24,
                "Settings", null
            )
            { view ->
                openSettings(
                    view
                )
            }
        )

        binding.leftDrawerRootLinearLayout.addView(DrawerMenuSeparatorView(this))
        binding.leftDrawerRootLinearLayout.addView(DrawerMenuTitleView(this, "Need Help?"))

        binding.leftDrawerRootLinearLayout.addView(
            DrawerMenuView(this, R.drawable.ic_menu_book_24, "Read Manual", null)
            { view -> openManual(view) }
        )

        binding.leftDrawerRootLinearLayout.addView(
            DrawerMenuView(this, R.drawable.ic_email_24, "Contact Support", null)
            { view -> sendSupportEmail(view) }
        )

        binding.leftDrawerRootLinearLayout.addView(
            DrawerMenuView(this, R.drawable.ic_star_24, "Review Acme Scanner", null)
            { view -> openPlayStoreReview(view) }
        )

        // Runs before any queue is chosen; these refreshes read only preferences or tolerate a
        // null controller.
        updateUserNameTextViews()
        updateChooseConnectAppButton()
        updateBottomBarVisibility()
        updateEditButtonVisibility()

        // Stores this build's version code as the last run version on the IO scope.
        this.appContainer.applicationIoScope.launch {
            this@MainActivity.appContainer.prefs.setLastRunVersionCode(ContextUtils.getLongVersionCode(this@MainActivity))
        }

        val colorLightMode = ColorStateList.valueOf(resources.getColor(R.color.segmentedToggleBackgroundSelectedLight))
        val colorDarkMode = ColorStateList.valueOf(resources.getColor(R.color.segmentedToggleBackgroundSelectedDark))

        val colorLightModeUnselected = ColorStateList.valueOf(resources.getColor(R.color.segmentedToggleStrokeLight))
        val colorDarkModeUnselected = ColorStateList.valueOf(resources.getColor(R.color.segmentedToggleStrokeDark))

        bottomView.binding.segmentedControl.setTintColors(
            colorDarkModeUnselected,
            colorDarkMode,
            colorLightModeUnselected,
            colorLightMode,
            colorDarkMode
        )

        bottomView.binding.segmentedControl.setStrokeWidthDp(2f)

        // The segment order Game, HW, Toy matches the indices in onSegmentSelected and
        // updateGameHardwareToggleVisibility.
        segmentedItemGame = SegmentedItemFormatText(this).apply { setText("Game") }
        segmentedItemHardware = SegmentedItemFormatText(this).apply { setText("HW") }
        segmentedItemToy = SegmentedItemFormatText(this).apply { setText("Toy") }

        bottomView.binding.segmentedControl.setSegmentedItems(listOf(
            segmentedItemGame,
            segmentedItemHardware,
            segmentedItemToy
        ), 52
        )

        bottomView.binding.segmentedControl.setSelectedIndex(0)

        bottomView.binding.segmentedControl.setOnSegmentSelectedListener { index -> onSegmentSelected(index) }

        // With no stored access token, the login screen opens at once and the camera permission
        // check in onResume is skipped.
        lifecycleScope.launch {
            val accessToken = this@MainActivity.appContainer.prefs.accessToken.first()
            if (accessToken.isEmpty()) {
                skipCameraCheck = true
                showLoginActivity(false)
            }
        }

        // The queue picker dialog holds a scan block from creation to destruction. The false
        // argument limits this to fragments of this manager, not their children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle?) {
                if (fragment == fragmentManager.findFragmentByTag(FRAGMENT_TAG_CONNECT_QUEUE_PICKER)) {
                    addScanBlock()
                }
            }

            override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
                if (fragment == fragmentManager.findFragmentByTag(FRAGMENT_TAG_CONNECT_QUEUE_PICKER)) {
                    liftScanBlock()
                }
            }
        }, false)

        // An open drawer keeps the camera stopped; closing it lifts the block added on open.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                addScanBlock()
            }

            override fun onDrawerClosed(drawerView: View) {
                liftScanBlock()
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        val filter = IntentFilter(BROADCAST_DID_LOGOUT)
        // Unregistered in onDestroy.
        ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        (application as CLZScannerApplication).registerNotificationListener(notificationListener)

        // Phones are locked to portrait; tablets may rotate, which is what lets updateLayout
        // choose a vertical split.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val clzLogoBackgroundView = this.binding.clzLogoBackgroundView
        // ResourcesCompat is used from API 23; older releases fall back to the deprecated
        // Resources.getColor.
        val colorBasePrimary =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ResourcesCompat.getColor(resources, R.color.base_primary, null)
            } else {
                resources.getColor(R.color.base_primary)
            }
        val colorAccentPrimary =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ResourcesCompat.getColor(resources, R.color.accent_primary, null)
            } else {
                resources.getColor(R.color.accent_primary)
            }

        clzLogoBackgroundView.setColors(colorBasePrimary, colorAccentPrimary)

        // The decor no longer fits system windows, so the toolbar gets the status bar inset as top
        // padding, and the bottom bars get the navigation bar inset, added to their initial
        // padding.
        val toolbar = findViewById<View>(R.id.toolbar)
        toolbar.doOnApplyWindowInsetsPadding { view, insets, padding -> applyTopInsetPadding(view, insets, padding) }
        bottomView.binding.bottomBar.doOnApplyWindowInsetsPadding { view, insets, padding -> applyBottomInsetPadding(view, insets, padding) }
        bottomView.binding.bottomViewBar.doOnApplyWindowInsetsPadding { view, insets, padding -> applyBottomInsetPaddingForDirectMode(view, insets, padding) }
    }

    /**
     * Leaves edit mode before the picker opens; the picker then holds its own block through the
     * fragment callbacks.
     */
    private fun onChooseConnectAppClicked(view: View) {
        setEditMode(false)
        showConnectQueuePicker(view)
    }

    private fun switchToQueueMode(view: View) {
        setScanMode(ScanMode.QUEUE, true)
    }

    /**
     * Holds a scan block while the dialog is up. Yes lifts it through clearQueue, Cancel lifts it
     * directly, and dismissing with back or outside taps lifts it through the cancel listener.
     */
    private fun onClearButtonClicked(view: View) {
        addScanBlock()
        MaterialAlertDialogBuilder(this)
            .setTitle("Clear Queue")
            .setMessage("This will clear all barcodes from your queue. Are you sure?")
            .setPositiveButton("Yes") { _, _ -> clearQueue() }
            .setNegativeButton("Cancel") { _, _ -> liftScanBlock() }
            .setOnCancelListener { liftScanBlock() }
            .setBackground(getDrawable(R.drawable.dialog_background))
            .create()
            .show()
    }

    /**
     * Clearing runs on the IO scope for the controller current at confirmation time.
     */
    private fun clearQueue() {
        val controller = currentBarcodeController ?: return
        appContainer.applicationIoScope.launch {
            clearAllBarcodes(controller, this@MainActivity)
        }
        liftScanBlock()
    }

    private fun toggleEditMode(view: View) {
        setEditMode(!inEditMode)
    }

    private fun exitEditMode(view: View) {
        setEditMode(false)
    }

    private fun onAccountButtonClicked(view: View) {
        setEditMode(false)
        showLoginActivity(false)
    }

    // Runs once, after the first layout pass of the root view.
    private fun onInitialLayout(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (!didLayoutInitially) {
            didLayoutInitially = true
            // Runs after the first layout, so setScanMode, which applyStoredScanMode presumably
            // calls, reads real split view sizes instead of zeros.
            lifecycleScope.launch {
                applyStoredScanMode(this@MainActivity)
            }
        }
    }

    private fun onSplitLayoutChanged(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        updateLayout(right - left, bottom - top)
    }

    /**
     * Drawer entries close the drawer before opening another screen, so its scan block is lifted
     * when the drawer finishes closing.
     */
    private fun onDrawerAccountClicked(view: View) {
        setEditMode(false)
        binding.drawerLayout.closeDrawers()
        showLoginActivity(false)
    }

    private fun openSettings(view: View) {
        binding.drawerLayout.closeDrawers()
        showSettingsActivity()
    }

    private fun openManual(view: View) {
        binding.drawerLayout.closeDrawers()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acme.example/help/manual")))
    }

    /**
     * The subject carries the app name, version, device model and OS release when present. For
     * example, version 1.0, model M1 and release 13 give "[name] v1.0 - M1 13 ". The body is
     * empty.
     */
    private fun sendSupportEmail(view: View) {
        binding.drawerLayout.closeDrawers()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        var subject = "[" + resources.getString(R.string.app_name) + "] "
        val appVersion = ContextUtils.getAppVersion(this)
        if (appVersion != null) {
            subject = subject + "v" + appVersion + " - "
        }
        val model: String? = Build.MODEL
        if (model != null && model.isNotEmpty()) {
            subject = subject + model + " "
        }
        val release: String? = Build.VERSION.RELEASE
        if (release != null && release.isNotEmpty()) {
            subject = subject + release + " "
        }
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@acme.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, "")
        startActivity(Intent.createChooser(intent, "Send E-Mail..."))
    }

    /**
     * Opens the store page for this app's package name.
     */
    private fun openPlayStoreReview(view: View) {
        binding.drawerLayout.closeDrawers()
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + application.packageName + "&reviewId=0")
            )
        )
    }

    /**
     * Index 0 selects the game queue and index 1 the hardware queue; any other index selects the
     * toy queue.
     */
    private fun onSegmentSelected(index: Int) {
        when (index) {
            0 -> switchToConnectQueue(ConnectQueue.GAME)
            1 -> switchToConnectQueue(ConnectQueue.HARDWARE)
            else -> switchToConnectQueue(ConnectQueue.TOY)
        }
    }

    /**
     * Top padding is the view's initial top padding plus the system bar inset, so repeated inset
     * passes do not accumulate.
     */
    private fun applyTopInsetPadding(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, padding.top + systemBars.top, view.paddingRight, view.paddingBottom)
    }

    private fun applyBottomInsetPadding(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding.bottom + systemBars.bottom)
    }

    /**
     * Adds the system bar inset only in DIRECT mode, when this bar sits at the screen bottom. In
     * QUEUE mode it keeps its initial padding.
     */
    private fun applyBottomInsetPaddingForDirectMode(view: View, insets: WindowInsetsCompat, padding: InitialPadding) {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottom = padding.bottom + (if (currentMode == ScanMode.DIRECT) systemBars.bottom else 0)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    /**
     * When granted, this lifts the block added before the request. When denied, that block stays,
     * so the camera remains stopped and only an alert explains why.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            this.liftScanBlock()
        } else {
            AlertDialogUtil.showAlertDialog(
                this, "Camera permissions needed",
                "Barcode scanning is unavailable. " + resources.getString(R.string.app_name) + " needs camera permissions to scan barcodes."
            )
        }
    }

    /**
     * Handles the manual entry result. A cancelled result, a missing extra or an empty string does
     * nothing; otherwise the barcode is routed like a scan for the current mode.
     */
    private fun onBarcodeResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            var barcode = result.data?.getStringExtra("INTENT_RESULT_BARCODE")
            if (barcode == null) barcode = ""
            if (barcode.isNotEmpty()) {
                if (currentMode == ScanMode.QUEUE) {
                    val controller = currentBarcodeController
                    if (controller != null) {
                        appContainer.applicationIoScope.launch {
                            handleFoundBarcode(controller, barcode, this@MainActivity)
                        }
                    }
                } else if (currentMode == ScanMode.DIRECT) {
                    sendBarcodeDirectly(barcode)
                }
            }
        }
    }

    /**
     * Throws when no controller has the given queue, so callers must pass a queue that one of the
     * seven controllers handles.
     */
    fun getControllerForBarcodeVariant(queue: ConnectQueue): BarcodeController {
        for (controller in allBarcodeControllers) {
            if (controller.correspondingConnectQueue == queue) {
                return controller
            }
        }
        throw Exception()
    }

    /**
     * Vertical only on tablets whose root view is wider than it is tall. For example, 1600 x 1000
     * on a tablet gives VERTICAL, and the same size on a phone gives HORIZONTAL.
     */
    private fun getDesiredSplitOrientationForCurrentStatus(): DraggableSplitViewOrientation {
        val allowedToUseVertical = resources.getBoolean(R.bool.isTablet)
        val width = binding.root.width
        val height = binding.root.height
        return if (width > height && allowedToUseVertical) {
            DraggableSplitViewOrientation.VERTICAL
        } else {
            DraggableSplitViewOrientation.HORIZONTAL
        }
    }

    /**
     * Reconnects the socket first, whatever the result. On RESULT_OK, a missing extra counts as
     * false or empty.
     */
    private fun onLoginResult(result: ActivityResult) {
        (application as CLZScannerApplication).connectWebsocket()

        if (result.resultCode == RESULT_OK) {
            val loggedInWithQR = result.data?.getBooleanExtra("INTENT_LOGIN_WITH_QR_CODE", false) ?: false
            val didLogin = result.data?.getBooleanExtra("INTENT_RESULT_DID_LOGIN", false) ?: false
            val selectedQueueString = result.data?.getStringExtra("INTENT_RESULT_LOGIN_QUEUE") ?: ""

            if (didLogin) {
                // After a successful login, lookups that were suspended after an error may run
                // again.
                currentBarcodeController?.suspendLookupsDueToError = false

                if (loggedInWithQR) {
                    (application as CLZScannerApplication).sendCloseLoginDialog()
                }
            }
            // A queue chosen during login is switched to directly; otherwise the queue picker
            // opens, anchored on the choose button.
            if (selectedQueueString.isNotEmpty()) {
                val connectApp = ConnectQueue.getConnectAppForQueue(selectedQueueString)
                connectApp?.let { switchToConnectQueue(it) }
            } else {
                showConnectQueuePicker(bottomView.binding.chooseConnectAppButton)
            }

            lifecycleScope.launch {
                updateUserNameTextViews()
            }

            appContainer.applicationIoScope.launch {
                updateChooseConnectAppButton()
            }
        } else {
            lifecycleScope.launch {
                updateUserNameTextViews()
            }
        }
    }

    /**
     * An invalid access token offers the login screen after OK; any other error shows the response
     * message in a plain alert.
     */
    private fun handleServerErrorResponse(response: CLZResponse) {
        if (response.response === ServerResponse.INVALID_ACCESS_TOKEN) {
            AlertDialogUtil.showAlertDialogOkButtonWithCallback(
                this, "Invalid Access Token",
                "Please log in with your Acme account to fix this problem"
            ) { showLoginActivity(false) }
        } else {
            AlertDialogUtil.showAlertDialog(this, "Error", response.message)
        }
    }

    private fun hasCameraPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Adds a block that onCameraPermissionResult lifts only when permission is granted.
     */
    private fun requestCameraPermission() {
        this.addScanBlock()
        requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    /**
     * Sends a JSON object holding only the barcode. For example, "123" is sent as
     * {"barcode":"123"}. Scan feedback is then played on the main scope.
     */
    private fun sendBarcodeDirectly(barcode: String) {
        val clzApplication = application as CLZScannerApplication
        val obj = JSONObject()
        obj.put("barcode", barcode)
        clzApplication.sendString(obj.toString())
        lifecycleScope.launch { playScanFeedback(this@MainActivity) }
    }

    /**
     * The fragment tag is what the lifecycle callbacks in onCreate match to add and lift the
     * picker's scan block.
     */
    private fun showConnectQueuePicker(view: View) {
        val connectQueuePickerDialogFragment = ConnectAppPickerDialogFragment()
        connectQueuePickerDialogFragment.source = view
        updateChooseConnectAppButton()
        val listener = ConnectQueuePickerListener(connectQueuePickerDialogFragment, this)
        connectQueuePickerDialogFragment.listener = listener
        connectQueuePickerDialogFragment.show(supportFragmentManager, FRAGMENT_TAG_CONNECT_QUEUE_PICKER)
    }

    /**
     * Result comes back through getLoginActivityResult to onLoginResult.
     */
    fun showLoginActivity(shouldSkipLogoutScreen: Boolean) {
        val loginActivityIntent = Intent(this, LoginActivity::class.java)
        loginActivityIntent.putExtra("INTENT_EXTRA_BYPASS_LOGOUT_SCREEN", shouldSkipLogoutScreen)
        getLoginActivityResult.launch(loginActivityIntent)
    }

    private fun showSettingsActivity() {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    /**
     * Does nothing when the queue's controller is already current. Otherwise it swaps the list
     * view in the bottom pane and cancels the old controller's sync before making the new one
     * current.
     */
    fun switchToConnectQueue(newConnectQueue: ConnectQueue) {
        val newBarcodeController: BarcodeController = this.getControllerForBarcodeVariant(newConnectQueue)

        if (this.currentBarcodeController != newBarcodeController) {
            this.bottomView.binding.contentFrameLayout.removeView(this.currentBarcodeController?.listFragment?.view)
            this.bottomView.binding.contentFrameLayout.addView(newBarcodeController.listFragment.view)
            this.scanFragment.setExtensionSupport(newBarcodeController.hasExtensionBarcodes)

            this.currentBarcodeController?.cancelSync()

            this.currentBarcodeController = newBarcodeController
            (application as CLZScannerApplication).sendNotificationForQueue(newConnectQueue)

            // The queue id is saved, the list reload is posted to the main scope, and the lookup
            // and optional sync run on the IO scope.
            this.appContainer.applicationIoScope.launch {
                this@MainActivity.appContainer.prefs.setCurrentConnectApp(newConnectQueue.id)
                lifecycleScope.launch { reloadConnectQueue(newBarcodeController) }
                newBarcodeController.triggerLookup()
                if (this@MainActivity.immediatelySyncLocalChanges) {
                    newBarcodeController.doSync()
                }
            }

            // Configure the scan fragment for this barcode type
            this.scanFragment.setBarcodeDecoders(newConnectQueue.detectors)

            // List padding for the system bar applies only in QUEUE mode, matching setScanMode.
            this.currentBarcodeController?.listFragment?.setShouldBottomSystemBarPadding(currentMode == ScanMode.QUEUE)
        }
    }

    /**
     * The bottom bar, with its clear and done buttons, is shown only in edit mode.
     */
    private fun updateBottomBarVisibility() {
        if (inEditMode) {
            bottomView.binding.bottomBar.visibility = View.VISIBLE
        } else {
            bottomView.binding.bottomBar.visibility = View.GONE
        }
    }

    private lateinit var segmentedItemGame: SegmentedItem
    private lateinit var segmentedItemHardware: SegmentedItem
    private lateinit var segmentedItemToy: SegmentedItem

    /**
     * Reads the saved queue id on the IO scope, then shows its info on the main scope, so it can
     * be called from any thread.
     */
    internal fun updateChooseConnectAppButton() {
        appContainer.applicationIoScope.launch {
            val currentConnectAppId = appContainer.prefs.currentConnectApp.first()
            val connectApp = ConnectQueue.getConnectAppForId(currentConnectAppId)
            lifecycleScope.launch {
                showConnectQueueInfo(connectApp)
            }
        }
    }

    /**
     * Shows the edit button only outside DIRECT mode and when the current list has barcodes. With
     * no controller, the count is 0 and the button is hidden.
     */
    fun updateEditButtonVisibility() {
        val numBarcodes: Int = this.currentBarcodeController?.listFragment?.barcodes?.size ?: 0

        if (this.currentMode != ScanMode.DIRECT && numBarcodes > 0) {
            this.bottomView.binding.editButton.visibility = View.VISIBLE
        } else {
            this.bottomView.binding.editButton.visibility = View.GONE
        }
    }

    /**
     * The segmented control appears only for the game, hardware and toy queues in a mode other
     * than DIRECT, with the current queue's segment selected.
     */
    fun updateGameHardwareToggleVisibility() {
        val correspondingConnectQueue: ConnectQueue? = this.currentBarcodeController?.correspondingConnectQueue

        if (this.currentMode == ScanMode.DIRECT) {
            this.bottomView.binding.segmentedControl.visibility = View.GONE
        } else if (correspondingConnectQueue == ConnectQueue.GAME) {
            // First item selected.
            this.bottomView.binding.segmentedControl.visibility = View.VISIBLE
            this.bottomView.binding.segmentedControl.setSelectedIndex(0)
        } else if (correspondingConnectQueue == ConnectQueue.HARDWARE) {
            // Second item selected.
            this.bottomView.binding.segmentedControl.visibility = View.VISIBLE
            this.bottomView.binding.segmentedControl.setSelectedIndex(1)
        } else if (correspondingConnectQueue == ConnectQueue.TOY) {
            // Third item selected.
            this.bottomView.binding.segmentedControl.visibility = View.VISIBLE
            this.bottomView.binding.segmentedControl.setSelectedIndex(2)
        } else {
            this.bottomView.binding.segmentedControl.visibility = View.GONE
        }
    }

    /**
     * Changes orientation only when the split view's size calls for the other one, then resets the
     * divider with the same rules as setScanMode. With no mode set, the divider stays where it is.
     */
    private fun updateLayout(width: Int, height: Int) {
        val curOrientation = binding.draggableSplitView.orientation
        val allowedToUseVertical = resources.getBoolean(R.bool.isTablet)

        val desiredOrientation = if (width > height && allowedToUseVertical) {
            DraggableSplitViewOrientation.VERTICAL
        } else {
            DraggableSplitViewOrientation.HORIZONTAL
        }

        if (curOrientation != desiredOrientation) {
            binding.draggableSplitView.orientation = desiredOrientation
            if (currentMode == ScanMode.QUEUE) {
                if (desiredOrientation == DraggableSplitViewOrientation.HORIZONTAL) {
                    binding.draggableSplitView.splitPosition = height / 2
                } else {
                    binding.draggableSplitView.splitPosition = (width / 1.5).toInt()
                }
            } else if (currentMode == ScanMode.DIRECT) {
                if (desiredOrientation == DraggableSplitViewOrientation.HORIZONTAL) {
                    binding.draggableSplitView.splitPosition = height - bottomView.binding.bottomViewBar.height
                } else {
                    binding.draggableSplitView.splitPosition = width
                }
            }
            // The add and lift pair restarts the camera when no other block is active, for example
            // 0 to 1 then back to 0. With other blocks active, the count is unchanged and scanning
            // stays stopped.
            addScanBlock()
            liftScanBlock()
        }
        updateScanCancelDirectModeButtonVisibility()
    }

    /**
     * Reads the token and user name from preferences on the main scope; an empty token shows "Not
     * logged in" in both the toolbar and the drawer.
     */
    private fun updateUserNameTextViews() {
        lifecycleScope.launch {
            val accessToken = appContainer.prefs.accessToken.first()
            val username = appContainer.prefs.username.first()
            if (accessToken.isEmpty()) {
                this@MainActivity.binding.usernameTextView.text = "Not logged in"
                this@MainActivity.binding.drawerUserNameTextView.text = "Not logged in"
            } else {
                this@MainActivity.binding.usernameTextView.text = username
                this@MainActivity.binding.drawerUserNameTextView.text = username
            }
        }
    }

    /**
     * Back first leaves edit mode, then leaves DIRECT mode, and only then closes the activity.
     */
    public override fun onBackPressed() {
        if (inEditMode) {
            setEditMode(false)
            return
        }
        if (currentMode == ScanMode.DIRECT) {
            setScanMode(ScanMode.QUEUE, true)
            return
        }
        super.onBackPressed()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases the sound pool, the receiver registered in onCreate and the socket listener.
        soundPool.release()
        unregisterReceiver(broadcastReceiver)
        (application as CLZScannerApplication).removeNotificationListener(notificationListener)
    }

    /**
     * A pause adds a block that the next onResume lifts. Lookups are paused, and all syncs are
     * cancelled.
     */
    public override fun onPause() {
        super.onPause()
        addScanBlock()
        if (currentBarcodeController != null) {
            currentBarcodeController?.pauseLookups = true
        }
        cancelAllSyncs()
    }

    public override fun onResume() {
        super.onResume()
        // The permission is asked at most once per instance, and not while login is pending. With
        // a rationale, an explanation dialog asks first; otherwise the request is launched at once
        // with its own scan block.
        if (!skipCameraCheck && !hasCameraPermissions() && !didShowCameraPermissionsDialog) {
            didShowCameraPermissionsDialog = true
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.CAMERA
                )
            ) {
                AlertDialogUtil.showAlertDialogOkButtonWithCallback(
                    this, "Camera permissions needed.",
                    resources.getString(R.string.app_name) + " needs camera permissions to scan barcodes"
                ) { requestCameraPermission() }
            } else {
                this.addScanBlock()
                this.requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
        // Lifts the block added by onPause, or the initial block on first resume, so the count
        // returns to zero unless a dialog, drawer, edit mode or permission request still holds
        // one.
        this.liftScanBlock()
        if (this.currentBarcodeController != null) {
            this.currentBarcodeController?.pauseLookups = false
        }
        // Restarts lookups for the current controller; before any queue is chosen this does
        // nothing.
        this.appContainer.applicationIoScope.launch {
            currentBarcodeController?.triggerLookup()
        }
        this.updateUserNameTextViews()
    }

    /**
     * On first start no controller exists yet, so the last used queue is read from preferences and
     * selected. Later starts only sync the current queue when immediate sync is on.
     */
    override fun onStart() {
        super.onStart()

        if (this.currentBarcodeController == null) {
            // Select most recently used barcode type.
            this.lifecycleScope.launch {
                val currentConnectApp = this@MainActivity.appContainer.prefs.currentConnectApp
                val queueId = currentConnectApp.first()
                val connectApp = ConnectQueue.getConnectAppForId(queueId)
                this@MainActivity.switchToConnectQueue(connectApp)
            }
        } else {
            if (this.immediatelySyncLocalChanges) {
                this.appContainer.applicationIoScope.launch {
                    this@MainActivity.currentBarcodeController?.doSync()
                }
            }
        }
    }

    /**
     * The scan fragment's own cancel button appears only in DIRECT mode with a vertical split,
     * where the split gives the camera the full width and the bottom view's cancel button is off
     * screen.
     */
    fun updateScanCancelDirectModeButtonVisibility() {
        val desiredOrientation = this.getDesiredSplitOrientationForCurrentStatus()

        if (this.currentMode == ScanMode.DIRECT && desiredOrientation == DraggableSplitViewOrientation.VERTICAL) {
            this.scanFragment.setCancelDirectModeButtonVisible(true)
        } else {
            this.scanFragment.setCancelDirectModeButtonVisible(false)
        }
    }
}
