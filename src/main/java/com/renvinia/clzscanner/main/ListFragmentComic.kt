/*
 * Shows the queued comic barcodes as list cells, supplying the comic-specific parts of the generic
 * ListFragment. reloadBarcodes replaces the backing list with every row from the comic table
 * sorted newest first, and addBarcodeToList inserts new scans at index 0 to match. bindViewHolder
 * runs the base binding first, then sets the thumbnail or a fallback drawable and chooses the
 * series text from the lookup status and the issue data.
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
import com.renvinia.clzscanner.database.QueuedBarcodeComic
import com.renvinia.clzscanner.databinding.CellBarcodeComicBinding
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListFragmentComic : ListFragment<QueuedBarcodeComic, ListFragmentComic.BarcodeViewHolderComic>() {
    private var _barcodes = mutableListOf<QueuedBarcodeComic>()

    /**
     * The cast throws ClassCastException for a barcode of another subtype; adding at the front
     * keeps the newest-first order.
     */
    override fun addBarcodeToList(barcode: QueuedBarcode) = _barcodes.add(0, barcode as QueuedBarcodeComic)

    override val barcodes: MutableList<QueuedBarcodeComic> get() = _barcodes

    override suspend fun reloadBarcodes(): List<QueuedBarcodeComic> {
        // The database read and sort happen on the IO dispatcher; the result replaces the list
        // object rather than mutating it.
        _barcodes = withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoComic().getAll()
                .sortedByDescending { it.dateCreated }.toMutableList()
        }
        return _barcodes
    }

    override fun bindViewHolder(
        viewHolder: BarcodeViewHolderComic,
        barcode: QueuedBarcodeComic,
        position: Int
    ) {
        super.bindViewHolder(viewHolder, barcode, position)

        val context = viewHolder.binding.root.context
        val bitmap = BitmapFactory.decodeFile(FilePathUtil.getThumbFileForBarcode(context, barcode).absolutePath)
        // Set once before the branch because both the thumbnail and the fallback use CENTER_CROP,
        // which also resets any reused view holder.
        viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (bitmap != null) {
            viewHolder.binding.imageView.setImageBitmap(bitmap)
        } else {
            viewHolder.binding.imageView.setImageResource(R.drawable.colorz_comics)
        }
        viewHolder.binding.barcodeTextView.text = barcode.barcodeString

        // Branches are tested top to bottom, so a status of NO_LOOKUP, MULTIPLE_RESULTS or
        // INVALID_BARCODE wins over stored series data, and only an empty series and issue string
        // gives "No results".
        when {
            barcode.lookupStatus === LookupStatus.NO_LOOKUP -> {
                viewHolder.binding.seriesTextView.text = ""
                viewHolder.binding.variantDescriptionTextView.text = ""
            }
            barcode.lookupStatus === LookupStatus.MULTIPLE_RESULTS -> {
                viewHolder.binding.seriesTextView.text = "Multiple results"
                viewHolder.binding.variantDescriptionTextView.text = ""
            }
            barcode.lookupStatus === LookupStatus.INVALID_BARCODE -> {
                viewHolder.binding.seriesTextView.text = "Invalid barcode"
                viewHolder.binding.variantDescriptionTextView.text = ""
            }
            barcode.getFullSeriesIssueNumberString().isEmpty() -> {
                viewHolder.binding.seriesTextView.text = "No results"
                viewHolder.binding.variantDescriptionTextView.text = ""
            }
            else -> {
                // The series and the issue number string are joined with one space; the variant
                // line is cleared here too so a reused cell never keeps old text.
                viewHolder.binding.seriesTextView.text = barcode.series + " " + barcode.getFullIssueNumberString()
                viewHolder.binding.variantDescriptionTextView.text = ""
            }
        }
    }

    override fun getNewViewHolder(parent: ViewGroup): BarcodeViewHolderComic {
        // attachToParent is false, so the parent supplies only layout params and the list adds the
        // view itself.
        val binding = CellBarcodeComicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarcodeViewHolderComic(binding)
    }

    inner class BarcodeViewHolderComic(val binding: CellBarcodeComicBinding) : BarcodeViewHolder(binding.root) {
        override val removeButton: ImageButton = binding.deleteButton
        override val progressBar: ProgressBar = binding.progressBar
        override val deleteButton: ImageButton = binding.deleteButton
    }
}
