/*
 * Shows the queued book barcodes as list cells, supplying the book-specific parts of the generic
 * ListFragment: where the rows come from, how a new scan is added and how a cell is drawn.
 * reloadBarcodes replaces the backing list with every row from the book table, newest first, and
 * addBarcodeToList inserts new scans at the front so that order holds. bindViewHolder lets the
 * base class bind first, then sets the thumbnail or a fallback image and picks the title and
 * author text from the lookup status.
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
import com.renvinia.clzscanner.database.QueuedBarcodeBook
import com.renvinia.clzscanner.databinding.CellBarcodeBookBinding
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListFragmentBook : ListFragment<QueuedBarcodeBook, ListFragmentBook.BarcodeViewHolderBook>() {
    private var _barcodes = mutableListOf<QueuedBarcodeBook>()

    /**
     * The cast throws ClassCastException if a barcode of another subtype is passed; inserting at
     * index 0 keeps the newest-first order that reloadBarcodes sets up.
     */
    override fun addBarcodeToList(barcode: QueuedBarcode) = _barcodes.add(0, barcode as QueuedBarcodeBook)

    /**
     * The getter reads the field on every access, so callers see the new list after reloadBarcodes
     * swaps it.
     */
    override val barcodes: MutableList<QueuedBarcodeBook> get() = _barcodes

    override suspend fun reloadBarcodes(): List<QueuedBarcodeBook> {
        // The DAO query and sort run on the IO dispatcher, and the field is assigned once the
        // result is back on the caller's context.
        _barcodes = withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoBook().getAll()
                .sortedByDescending { it.dateCreated }.toMutableList()
        }
        return _barcodes
    }

    override fun bindViewHolder(
        viewHolder: BarcodeViewHolderBook,
        barcode: QueuedBarcodeBook,
        position: Int
    ) {
        super.bindViewHolder(viewHolder, barcode, position)

        val context = viewHolder.binding.root.context
        // decodeFile returns null when the thumbnail file is missing or cannot be decoded, which
        // sends the cell to the fallback drawable.
        val bitmap = BitmapFactory.decodeFile(FilePathUtil.getThumbFileForBarcode(context, barcode).absolutePath)
        if(bitmap != null) {
            // Scale type is set in both branches because a reused view holder would otherwise keep
            // the previous cell's setting.
            viewHolder.binding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            viewHolder.binding.imageView.setImageBitmap(bitmap)
        } else {
            viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            viewHolder.binding.imageView.setImageResource(R.drawable.colorz_books)
        }
        viewHolder.binding.barcodeTextView.text = barcode.barcodeString

        // Checks run in order, so any of the three statuses overrides a stored title; a looked-up
        // book with a null or empty title shows "No results", and both text fields are written in
        // every branch so reused cells never show stale text.
        if (barcode.lookupStatus === LookupStatus.NO_LOOKUP) {
            viewHolder.binding.titleTextView.text = ""
            viewHolder.binding.authorTextView.text = ""
        } else if (barcode.lookupStatus === LookupStatus.MULTIPLE_RESULTS) {
            viewHolder.binding.titleTextView.text = "Multiple results"
            viewHolder.binding.authorTextView.text = ""
        } else if (barcode.lookupStatus === LookupStatus.INVALID_BARCODE) {
            viewHolder.binding.titleTextView.text = "Invalid ISBN"
            viewHolder.binding.authorTextView.text = ""
        } else if(barcode.title.isNullOrEmpty()) {
            viewHolder.binding.titleTextView.text = "No results"
            viewHolder.binding.authorTextView.text = ""
        } else {
            viewHolder.binding.titleTextView.text = barcode.title
            viewHolder.binding.authorTextView.text = barcode.author
        }
    }

    override fun getNewViewHolder(parent: ViewGroup): BarcodeViewHolderBook {
        // Inflating with attachToParent false uses the parent only for layout params and leaves
        // adding the view to the list.
        val binding = CellBarcodeBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarcodeViewHolderBook(binding)
    }

    inner class BarcodeViewHolderBook(val binding: CellBarcodeBookBinding) : BarcodeViewHolder(binding.root) {
        override val removeButton: ImageButton = binding.deleteButton
        override val progressBar: ProgressBar = binding.progressBar
        override val deleteButton: ImageButton = binding.deleteButton
    }
}
