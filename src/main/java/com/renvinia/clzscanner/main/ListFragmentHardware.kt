/*
 * Keeps the queued hardware barcodes for a list screen and fills each row cell from them.
 * reloadBarcodes loads every hardware row on the IO dispatcher, orders them by dateCreated with
 * the newest first and stores the result as the list that the barcodes property returns as is.
 * addBarcodeToList puts new entries at the front, matching that order. bindViewHolder loads the
 * thumbnail or a default drawable and chooses the title and platform text by lookup status.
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
import com.renvinia.clzscanner.database.QueuedBarcodeHardware
import com.renvinia.clzscanner.databinding.CellBarcodeHardwareBinding
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListFragmentHardware : ListFragment<QueuedBarcodeHardware, ListFragmentHardware.BarcodeViewHolderHardware>() {

	/**
	 * One list read and written by barcodes, addBarcodeToList and reloadBarcodes; reloadBarcodes
	 * replaces the object itself rather than its contents.
	 */
	private var _barcodes: MutableList<QueuedBarcodeHardware> = mutableListOf()

	override fun addBarcodeToList(barcode: QueuedBarcode) {
		// Front insertion keeps the list newest first; passing a barcode that is not
		// QueuedBarcodeHardware throws ClassCastException at the cast.
		_barcodes.add(0, barcode as QueuedBarcodeHardware)
	}

	override val barcodes: MutableList<QueuedBarcodeHardware> get() {
		return _barcodes
	}

	override suspend fun reloadBarcodes(): MutableList<QueuedBarcodeHardware> {
		// The database read and sort happen on the IO dispatcher; the new list is then assigned on
		// the coroutine's original context.
		_barcodes = withContext(Dispatchers.IO) {
			appContainer.database.queuedBarcodeDaoHardware().getAll().sortedByDescending { it.dateCreated }
					.toMutableList()
		}
		return _barcodes
	}

	override fun bindViewHolder(viewHolder: BarcodeViewHolderHardware, barcode: QueuedBarcodeHardware,
	                            position: Int) {
		super.bindViewHolder(viewHolder, barcode, position)

		val context = viewHolder.binding.root.context

		val imageFile = FilePathUtil.getThumbFileForBarcode(context, barcode)

		// A null bitmap means the thumbnail file is absent or cannot be decoded, and the
		// placeholder is shown with CENTER_CROP instead.
		val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
		if (bitmap != null) {
			viewHolder.binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
			viewHolder.binding.imageView.setImageBitmap(bitmap)
		} else {
			viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
			viewHolder.binding.imageView.setImageResource(R.drawable.barcode)
		}

		viewHolder.binding.barcodeTextView.text = barcode.barcodeString

		// Status checks come before the title check, so an INVALID_BARCODE row shows "Invalid
		// barcode" whatever its title; a null or empty title after a lookup shows "No results".
		when {
			barcode.lookupStatus === LookupStatus.NO_LOOKUP -> {
				// Both fields are written in each branch because cells are reused and would
				// otherwise keep older text.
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

	override fun getNewViewHolder(parent: ViewGroup): BarcodeViewHolderHardware {
		return BarcodeViewHolderHardware(
			CellBarcodeHardwareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		)
	}

	inner class BarcodeViewHolderHardware(val binding: CellBarcodeHardwareBinding)
		: BarcodeViewHolder(binding.root) {
		override val removeButton: ImageButton = binding.deleteButton
		override val progressBar: ProgressBar = binding.progressBar
		override val deleteButton: ImageButton = binding.deleteButton
	}
}
