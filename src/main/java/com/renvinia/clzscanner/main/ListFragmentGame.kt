/*
 * Keeps the queued game barcodes for a list screen and fills each row cell from them.
 * reloadBarcodes reads every game row from the database on the IO dispatcher, sorts them newest
 * first by dateCreated and replaces the backing list, which the barcodes property hands out
 * directly. addBarcodeToList inserts at the front so that order still holds. bindViewHolder shows
 * a stored thumbnail or a fallback drawable and picks the title text from the lookup status.
 */
package com.renvinia.clzscanner.main

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.LookupStatus
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeGame
import com.renvinia.clzscanner.databinding.CellBarcodeGameBinding
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListFragmentGame : ListFragment<QueuedBarcodeGame, ListFragmentGame.BarcodeViewHolderGame>() {

	/**
	 * Shared by barcodes, addBarcodeToList and reloadBarcodes; a reload swaps in a new list
	 * object, so a reference taken earlier no longer sees changes.
	 */
	private var _barcodes: MutableList<QueuedBarcodeGame> = mutableListOf()

	override fun addBarcodeToList(barcode: QueuedBarcode) {
		// Index 0 keeps the newest-first order of reloadBarcodes; the cast throws
		// ClassCastException for any other QueuedBarcode subtype.
		_barcodes.add(0, barcode as QueuedBarcodeGame)
	}

	override val barcodes: MutableList<QueuedBarcodeGame> get() {
		return _barcodes
	}

	override suspend fun reloadBarcodes(): MutableList<QueuedBarcodeGame> {
		// Only the query and sort run on the IO dispatcher; the field is assigned after
		// withContext returns, back on the caller's context.
		_barcodes = withContext(Dispatchers.IO) {
			appContainer.database.queuedBarcodeDaoGame().getAll().sortedByDescending { it.dateCreated }.toMutableList()
		}

		return _barcodes
	}

	override fun bindViewHolder(viewHolder: BarcodeViewHolderGame, barcode: QueuedBarcodeGame, position: Int) {
		super.bindViewHolder(viewHolder, barcode, position)

		val context = viewHolder.binding.root.context

		val imageFile = FilePathUtil.getThumbFileForBarcode(context, barcode)

		// decodeFile returns null for a missing or undecodable file, so barcodes without a saved
		// thumbnail take the else branch.
		val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
		if (bitmap != null) {
			viewHolder.binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
			viewHolder.binding.imageView.setImageBitmap(bitmap)
		} else {
			viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
			viewHolder.binding.imageView.setImageResource(R.drawable.barcode)
		}

		viewHolder.binding.barcodeTextView.text = barcode.barcodeString

		// Checked top to bottom: a MULTIPLE_RESULTS barcode shows "Multiple results" even when a
		// title is set, and only a lookup with a non-empty title reaches the last branch.
		when {
			barcode.lookupStatus === LookupStatus.NO_LOOKUP -> {
				// Every branch sets both text views, so a recycled cell never keeps the previous
				// row's text.
				viewHolder.binding.titleTextView.text = ""
				viewHolder.binding.platformTextView.text = ""
			}
			barcode.lookupStatus === LookupStatus.MULTIPLE_RESULTS -> {
				viewHolder.binding.titleTextView.text = "Multiple results"
				viewHolder.binding.platformTextView.text = ""
			}
			barcode.lookupStatus === LookupStatus.INVALID_BARCODE -> {
				viewHolder.binding.titleTextView.text = "Invalid barcode"
				viewHolder.binding.platformTextView.text = ""
			}
			barcode.title.isNullOrEmpty() -> {
				viewHolder.binding.titleTextView.text = "No results"
				viewHolder.binding.platformTextView.text = ""
			}
			else -> {
				viewHolder.binding.titleTextView.text = barcode.title
				viewHolder.binding.platformTextView.text = barcode.platform
			}
		}
	}

	override fun getNewViewHolder(parent: ViewGroup): BarcodeViewHolderGame {
		return BarcodeViewHolderGame(
			CellBarcodeGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		)
	}

	inner class BarcodeViewHolderGame(val binding: CellBarcodeGameBinding)
		: BarcodeViewHolder(binding.root) {
		override val removeButton: ImageButton = binding.deleteButton
		override val progressBar: ProgressBar = binding.progressBar
		override val deleteButton: ImageButton = binding.deleteButton
	}
}
