/*
 * Lists the queued toy barcodes, supplying the toy-specific parts to the generic ListFragment
 * base. reloadBarcodes reads every toy row from the database on the IO dispatcher, sorts it newest
 * first and keeps it as the backing list that barcodes exposes. addBarcodeToList inserts new scans
 * at the front so that order holds. bindViewHolder runs the base binding, then fills the thumbnail
 * and text views of a cell created by getNewViewHolder.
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
import com.renvinia.clzscanner.database.QueuedBarcodeToy
import com.renvinia.clzscanner.databinding.CellBarcodeToyBinding
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListFragmentToy : ListFragment<QueuedBarcodeToy, ListFragmentToy.BarcodeViewHolderToy>() {

  private var _barcodes: MutableList<QueuedBarcodeToy> = mutableListOf()

  override fun addBarcodeToList(barcode: QueuedBarcode) {
    // Index 0 keeps the newest-first order that reloadBarcodes produces; the cast throws
    // ClassCastException if a different QueuedBarcode subtype is passed.
    _barcodes.add(0, barcode as QueuedBarcodeToy)
  }

  override val barcodes: MutableList<QueuedBarcodeToy>
    get() = _barcodes

  override suspend fun reloadBarcodes(): List<QueuedBarcodeToy> {
    // Assigns a new list object rather than refilling the old one, so the barcodes getter returns
    // the new rows, while a caller still holding the earlier list sees stale contents.
    _barcodes = withContext(Dispatchers.IO) {
        appContainer.database.queuedBarcodeDaoToy().all.sortedByDescending { it.dateCreated }.toMutableList()
    }
    return _barcodes
  }

  override fun bindViewHolder(
    viewHolder: BarcodeViewHolderToy,
    barcode: QueuedBarcodeToy,
    position: Int
  ) {
    super.bindViewHolder(viewHolder, barcode, position)
    
    val context = viewHolder.binding.root.context
    val thumbFile = FilePathUtil.getThumbFileForBarcode(context, barcode)
    // decodeFile returns null when the thumbnail file is missing or cannot be decoded, which
    // selects the logo fallback below.
    val thumbBitmap = BitmapFactory.decodeFile(thumbFile.absolutePath)
    
    if (thumbBitmap != null) {
      viewHolder.binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
      viewHolder.binding.imageView.setImageBitmap(thumbBitmap)
    } else {
      viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
      viewHolder.binding.imageView.setImageResource(R.drawable.logo_128)
    }
    
    viewHolder.binding.barcodeTextView.text = barcode.barcodeString
    
    // Any status other than the three named here falls to the last branch, where a null or empty
    // title shows "No results".
    if (barcode.lookupStatus == LookupStatus.NO_LOOKUP) {
      viewHolder.binding.titleTextView.text = ""
      viewHolder.binding.typeTextView.text = ""
    } else if (barcode.lookupStatus == LookupStatus.MULTIPLE_RESULTS) {
      viewHolder.binding.titleTextView.text = "Multiple results"
      viewHolder.binding.typeTextView.text = ""
    } else if (barcode.lookupStatus == LookupStatus.INVALID_BARCODE) {
      viewHolder.binding.titleTextView.text = "Invalid barcode"
      viewHolder.binding.typeTextView.text = ""
    } else {
      if (!barcode.title.isNullOrEmpty()) {
        viewHolder.binding.titleTextView.text = barcode.title
        // With type "Figure", subType "Vinyl" and series "Pop" this shows "Figure Vinyl | Pop"; a
        // null part is joined as the text "null".
        viewHolder.binding.typeTextView.text = mutableListOf(
          mutableListOf(barcode.type, barcode.subType).joinToString(" "),
          barcode.series
        ).joinToString(" | ")
      } else {
        viewHolder.binding.titleTextView.text = "No results"
        viewHolder.binding.typeTextView.text = ""
      }
    }
  }

  override fun getNewViewHolder(parent: ViewGroup): BarcodeViewHolderToy {
    // Passing false leaves attaching the inflated cell to its parent list.
    val binding = CellBarcodeToyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BarcodeViewHolderToy(binding)
  }

  inner class BarcodeViewHolderToy(val binding: CellBarcodeToyBinding) : BarcodeViewHolder(binding.root) {
    override val removeButton: ImageButton = binding.deleteButton

    override val progressBar: ProgressBar = binding.progressBar

    override val deleteButton: ImageButton = binding.deleteButton
  }
}
