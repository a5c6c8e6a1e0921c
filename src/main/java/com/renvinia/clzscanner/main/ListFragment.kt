/*
 * Shows a list of queued barcodes in a RecyclerView and keeps its adapter in step with changes
 * made elsewhere. Subclasses supply the backing barcodes list, the view holders, addBarcodeToList
 * and reloadBarcodes. This class owns the adapter, the layout, the insets padding and the per-row
 * binding. Callers change data through addBarcode, the notify methods or the reloadAndNotify
 * methods, each of which mutates or reloads the data and then sends the matching adapter
 * notification. Row taps and delete taps go to the Listener, and every method that touches the
 * RecyclerView needs onCreateView to have run first.
 */
package com.renvinia.clzscanner.main

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.CLZScannerApplication
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.LookupStatus
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.databinding.FragmentListBinding
import com.renvinia.clzscanner.util.InitialPadding
import com.renvinia.clzscanner.util.doOnApplyWindowInsetsPadding
import kotlinx.coroutines.runBlocking
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar

abstract class ListFragment<B : QueuedBarcode, VH: ListFragment.BarcodeViewHolder> : Fragment() {

    /**
     * Set in onCreateView; because it is lateinit, any method that reaches recyclerView before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentListBinding
    var listener: Listener? = null
    /**
     * The row whose barcode id equals this value shows its progress bar; change it through
     * setLoadingForId so the old and new rows both rebind.
     */
    var loadingId: Long = 0
    /**
     * Read by the insets callback; set it through setShouldBottomSystemBarPadding so that insets
     * are applied again.
     */
    private var hasBottomBarPadding = false
    lateinit var appContainer: AppContainer
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate. The cast throws if there is no activity or if its
        // application is another type.
        appContainer = (activity?.application as CLZScannerApplication).appContainer
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.layoutManager = layoutManager

        val dividerDecoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
        // The custom divider is used only when the drawable resolves; otherwise the decoration
        // keeps its default drawable.
        ResourcesCompat.getDrawable(resources, R.drawable.divider, view.context.theme)?.let {
            dividerDecoration.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(dividerDecoration)

        // Without this, rows would be clipped at the bottom padding instead of scrolling under the
        // system bar.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.doOnApplyWindowInsetsPadding { v: View, insets: WindowInsetsCompat, initialPadding: InitialPadding ->
            val systemBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            // For example, an initial bottom padding of 8 and a bar inset of 48 give 56 with the
            // flag set, or 8 without it.
            val bottomPadding = (if (hasBottomBarPadding) systemBarInsets.bottom else 0) + initialPadding.bottom
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding)
        }
    }

    /**
     * Built when the fragment is constructed, but it reads barcodes only when the RecyclerView
     * asks for items. The cast to B in onBindViewHolder is unchecked.
     */
    val adapter = object : RecyclerView.Adapter<VH>() {
        override fun getItemCount() = barcodes.size

        override fun onBindViewHolder(holder: VH, position: Int) =
            bindViewHolder(holder, barcodes[position] as B, position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getNewViewHolder(parent)
    }

    abstract fun getNewViewHolder(parent: ViewGroup): VH

    // === Barcode handling ======
    abstract val barcodes: MutableList<B>
    abstract suspend fun reloadBarcodes(): List<B>

    /**
     * Rows are recycled, so each branch sets both states explicitly; skipping one would leave a
     * spinner, click listener or delete button from an earlier barcode.
     */
    open fun bindViewHolder(viewHolder: VH, barcode: B, position: Int) {
        if (loadingId == barcode.id) {
            viewHolder.progressBar.visibility = View.VISIBLE
        } else {
            viewHolder.progressBar.visibility = View.GONE
        }

        // Only barcodes still in NO_LOOKUP are clickable, and a tap triggers a lookup through the
        // listener.
        if (barcode.lookupStatus == LookupStatus.NO_LOOKUP) {
            viewHolder.itemView.isEnabled = true
            viewHolder.itemView.setOnClickListener {
                listener?.lookupBarcode(barcode)
            }
        } else {
            viewHolder.itemView.isEnabled = false
            viewHolder.itemView.setOnClickListener(null)
        }

        viewHolder.deleteButton.setOnClickListener {
            listener?.deleteBarcode(barcode)
        }

        if (listener?.isInEditMode() == true) {
            viewHolder.deleteButton.visibility = View.VISIBLE
        } else {
            viewHolder.deleteButton.visibility = View.GONE
        }
    }

    /**
     * The insert is reported at position 0, so addBarcodeToList must put the barcode at the front
     * of barcodes.
     */
    fun addBarcode(queuedBarcode: QueuedBarcode) {
        addBarcodeToList(queuedBarcode)
        adapter.notifyItemInserted(0)
    }

    abstract fun addBarcodeToList(queuedBarcode: QueuedBarcode)

    fun notifyAllBarcodesRemoved() {
        val count = barcodes.size

        // Index 0 is removed each time, so every notification matches the list as it stands at
        // that moment.
        for (i in 0 until count) {
            barcodes.removeAt(0)
            adapter.notifyItemRemoved(0)
        }

        stopEditModeOnEmptyList()
    }

    fun notifyBarcodeRemoved(barcodeId: Long) {
        // An unknown id leaves the list and adapter untouched, but the empty-list check still
        // runs.
        val index = barcodes.indexOfFirst { it.id == barcodeId }
        if (index >= 0) {
            barcodes.removeAt(index)
            adapter.notifyItemRemoved(index)
        }

        stopEditModeOnEmptyList()
    }

    fun notifyBarcodeModified(id: Long) {
        val index = barcodes.indexOfFirst { it.id == id }

        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * runBlocking holds the calling thread until reloadBarcodes returns. The row position comes
     * from the returned list, and a full refresh is used when the id is not found there.
     */
    fun reloadAndNotifyBarcodeUpdatedWithId(barcodeId: Long) {
        var list: List<B>? = null

        runBlocking {
            list = reloadBarcodes()
        }

        val barcode = list?.find { it.id == barcodeId }
        if (barcode != null) {
            val index = list?.indexOf(barcode) ?: -1

            if (index >= 0) {
                adapter.notifyItemChanged(index)
            } else {
                notifyBarcodesReloaded()
            }
        } else {
            notifyBarcodesReloaded()
        }
    }

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Works like the update variant, but reports an insertion at the barcode's position in the
     * reloaded list.
     */
    fun reloadAndNotifyBarcodeAddedWithId(barcodeId: Long) {
        var list: List<B>? = null

        runBlocking {
            list = reloadBarcodes()
        }

        val barcode = list?.find { it.id == barcodeId }

        if (barcode != null) {
            val index = list?.indexOf(barcode) ?: -1

            if (index >= 0) {
                adapter.notifyItemInserted(index)
            } else {
                notifyBarcodesReloaded()
            }
        } else {
            notifyBarcodesReloaded()
        }
    }

    fun reloadAndNotifyBarcodeDeletedWithId(barcodeId: Long) {
        // The position is looked up in barcodes before the reload, and the removal is reported at
        // that earlier index.
        val oldList = barcodes
        val deletedBarcode = oldList.find { it.id == barcodeId }

        runBlocking {
            reloadBarcodes()

            if (deletedBarcode != null) {
                val deletedIndex = oldList.indexOf(deletedBarcode)
                if (deletedIndex >= 0) {
                    adapter.notifyItemRemoved(deletedIndex)
                } else {
                    notifyBarcodesReloaded()
                }
            } else {
                notifyBarcodesReloaded()
            }
        }
    }

    fun notifyBarcodesReloaded() {
        adapter.notifyDataSetChanged()
    }

    fun refreshAllCells() {
        // Nothing is sent for an empty list.
        val size = barcodes.size
        if (size > 0) {
            adapter.notifyItemRangeChanged(0, size)
        }
    }

    fun setShouldBottomSystemBarPadding(hasPadding: Boolean) {
        hasBottomBarPadding = hasPadding
        // Runs the insets callback again so that it picks up the new flag.
        binding.recyclerView.requestApplyInsets()
    }

    fun setLoadingForId(id: Long) {
        // For example, moving from id 5 at index 2 to id 9 at index 0 rebinds row 2, which hides
        // its spinner, and then row 0, which shows one.
        val oldLoadingIdIndex = barcodes.indexOfFirst { it.id == loadingId }
        if (oldLoadingIdIndex >= 0) {
            adapter.notifyItemChanged(oldLoadingIdIndex)
        }
        loadingId = id
        val loadingIdIndex = barcodes.indexOfFirst { it.id == loadingId }

        if (loadingIdIndex >= 0) {
            adapter.notifyItemChanged(loadingIdIndex)
        }
    }

    fun stopEditModeOnEmptyList() {
        if (barcodes.size <= 0) {
        }
    }

    fun updateRemoveButtonVisibility(visible: Boolean) {
        // With no items, last is -1 and the loop does not run.
        val last = adapter.itemCount - 1
        for (i in 0..last) {
            val viewHolder = binding.recyclerView.findViewHolderForLayoutPosition(i) as? BarcodeViewHolder
            if (viewHolder != null) {
                viewHolder.removeButton?.visibility = if (visible) View.VISIBLE else View.GONE
            } else {
                // Positions that have no laid-out view holder are marked changed, so they rebind
                // when they are shown.
                adapter.notifyItemChanged(i)
            }
        }
    }

    // === VIEW HOLDER CLASS =====

    abstract class BarcodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val progressBar: ProgressBar
        abstract val deleteButton: ImageButton
        /**
         * Nullable: a subclass with no remove button returns null, and
         * updateRemoveButtonVisibility then does nothing for that row.
         */
        abstract val removeButton: ImageButton?
    }

    // === INTERFACES ====

    interface Listener {
        fun didSelectBarcode(barcode: QueuedBarcode)
        fun lookupBarcode(barcode: QueuedBarcode)
        fun deleteBarcode(barcode: QueuedBarcode)
        fun clearButtonPushed(listFragment: ListFragment<*, *>)
        /**
         * Queried on each bind, so a change of mode shows only after rows rebind, for example
         * through refreshAllCells.
         */
        fun isInEditMode(): Boolean
    }
}
