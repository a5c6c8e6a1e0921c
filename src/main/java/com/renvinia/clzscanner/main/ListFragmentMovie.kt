/*
 * Lists the queued movie barcodes, newest first, and fills each cell with a thumbnail, the barcode
 * and text based on the lookup result. reloadBarcodes reads every row from the movie DAO on the IO
 * dispatcher. It sorts the rows by dateCreated, newest first, and replaces the backing list that
 * the barcodes getter returns. addBarcodeToList puts a new entry at the front. getNewViewHolder
 * inflates a cell, and bindViewHolder fills it after the base class has bound it.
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
import com.renvinia.clzscanner.database.QueuedBarcodeMovie
import com.renvinia.clzscanner.databinding.CellBarcodeMovieBinding
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListFragmentMovie() : ListFragment<QueuedBarcodeMovie, ListFragmentMovie.BarcodeViewHolderMovie>() {

    /**
     * reloadBarcodes replaces this list with a new one, so a reference taken from barcodes before
     * a reload still points at the old list.
     */
    private var _barcodes: MutableList<QueuedBarcodeMovie> = mutableListOf()

    override fun addBarcodeToList(barcode: QueuedBarcode) {
        // Inserting at index 0 keeps the newest-first order that reloadBarcodes produces. The cast
        // throws ClassCastException if the barcode is not a movie entry.
        _barcodes.add(0, barcode as QueuedBarcodeMovie)
    }

    override val barcodes: MutableList<QueuedBarcodeMovie> get() {
        return _barcodes
    }

    override suspend fun reloadBarcodes(): List<QueuedBarcodeMovie> {
        // The database query runs on the IO dispatcher, and the field is assigned after
        // withContext resumes on the caller's context.
        _barcodes = withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoMovie().getAll().sortedByDescending { it.dateCreated }.toMutableList()
        }
        return _barcodes
    }

    override fun bindViewHolder(viewHolder: BarcodeViewHolderMovie, barcode: QueuedBarcodeMovie, position: Int) {
        super.bindViewHolder(viewHolder, barcode, position)

        val context = viewHolder.binding.root.context

        val imagePath = FilePathUtil.getThumbFileForBarcode(context, barcode).absolutePath
        // decodeFile returns null when the thumbnail file is missing or cannot be decoded, and
        // that null selects the fallback movie icon below.
        val bitmap = BitmapFactory.decodeFile(imagePath)

        // Set on every bind because cells are reused.
        viewHolder.binding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (bitmap != null) {
            viewHolder.binding.imageView.setImageBitmap(bitmap)
        } else {
            viewHolder.binding.imageView.setImageResource(R.drawable.ic_action_movie)
        }

        viewHolder.binding.barcodeTextView.text = barcode.barcodeString

        // The checks run in order and each one returns early with the format text cleared, so a
        // reused cell never keeps an earlier row's format. A looked-up row with a null or empty
        // title falls through to "No results".
        if (barcode.lookupStatus == LookupStatus.NO_LOOKUP) {
            viewHolder.binding.titleTextView.text = ""
            viewHolder.binding.formatTextView.text = ""
            return
        }
        if (barcode.lookupStatus == LookupStatus.MULTIPLE_RESULTS) {
            viewHolder.binding.titleTextView.text = "Multiple results"
            viewHolder.binding.formatTextView.text = ""
            return
        }
        if (barcode.lookupStatus == LookupStatus.INVALID_BARCODE) {
            viewHolder.binding.titleTextView.text = "Invalid barcode"
            viewHolder.binding.formatTextView.text = ""
            return
        }
        if (barcode.title.isNullOrEmpty()) {
            viewHolder.binding.titleTextView.text = "No results"
            viewHolder.binding.formatTextView.text = ""
            return
        }

        viewHolder.binding.titleTextView.text = barcode.title
        viewHolder.binding.formatTextView.text = barcode.format
    }

    override fun getNewViewHolder(parent: ViewGroup): BarcodeViewHolderMovie {
        val binding = CellBarcodeMovieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarcodeViewHolderMovie(binding)
    }

    inner class BarcodeViewHolderMovie(val binding: CellBarcodeMovieBinding) : BarcodeViewHolder(binding.root) {

        override val removeButton: ImageButton = binding.deleteButton
        override val progressBar: ProgressBar = binding.progressBar
        override val deleteButton: ImageButton = binding.deleteButton
    }

}
