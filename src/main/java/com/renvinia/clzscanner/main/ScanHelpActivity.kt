/*
 * Shows a screen of barcode scanning tips as a bulleted list. The list is chosen from the queue
 * name that the launching intent carries under INTENT_EXTRA_CURRENT_QUEUE.
 */
package com.renvinia.clzscanner.main

import android.os.Bundle
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.databinding.ActivityScanHelpBinding
import com.renvinia.clzscanner.util.BulletSpanner
import androidx.appcompat.app.AppCompatActivity

class ScanHelpActivity : AppCompatActivity() {

	private lateinit var appContainer: AppContainer
	private lateinit var binding: ActivityScanHelpBinding

	public override fun onCreate(savedInstanceState: Bundle?) {
		// The cast throws ClassCastException if the app's Application class is not
		// CLZScannerApplication.
		val application = getApplication() as CLZScannerApplication
		appContainer = application.appContainer

		super.onCreate(savedInstanceState)

		binding = ActivityScanHelpBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// A missing extra becomes an empty name, which is still looked up. A null intent leaves
		// the result null, and the when below then falls through to the regular list, as any value
		// other than BOOK or COMIC does.
		val connectFromIntent = intent?.let {
			val connectName = it.getStringExtra(INTENT_EXTRA_CURRENT_QUEUE) ?: ""
			ConnectQueue.getConnectAppForQueue(connectName)
		}

		// Book and comic queues get an extra tip on top of the regular ones
		binding.scanningTipBullets.text = BulletSpanner.addBulletSpansFromList(when (connectFromIntent) {
			ConnectQueue.BOOK -> BULLETS_BOOK
			ConnectQueue.COMIC -> BULLETS_COMIC
			else -> BULLETS_REGULAR
		})

		binding.toolbar.title = "Barcode Scanning Tips"
	}

	companion object {
		/**
		 * Callers must put the queue name under this exact key, or the regular tips are shown.
		 */
		const val INTENT_EXTRA_CURRENT_QUEUE = "INTENT_EXTRA_CURRENT_QUEUE"

		private const val MAKE_SURE = "Make sure the entire barcode fits inside the scan area.\n"
		private const val LIGHTING = "Lighting is important, but try to avoid glare.\n"
		private const val CONTRAST = "Look for clear contrast between the black and white bars.\n"
		private const val ISBN =
			"Make sure to scan the actual ISBN barcode, not the UPC barcode. The ISBN barcode may be on the inside of the book.\n"
		private const val EXT =
			"Switch it to EXT mode to force CLZ Scanner to look for an extension (make sure to switch back to Auto when done).\n"

		/**
		 * All three lists start with the same shared tips in the same order, so the extra tip is
		 * always listed last.
		 */
		private val BULLETS_REGULAR = listOf(MAKE_SURE, LIGHTING, CONTRAST)
		private val BULLETS_BOOK = listOf(MAKE_SURE, LIGHTING, CONTRAST, ISBN)
		private val BULLETS_COMIC = listOf(MAKE_SURE, LIGHTING, CONTRAST, EXT)
	}
}
