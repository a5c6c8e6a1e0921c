/*
 * Binds the generic barcode controller to the hardware queue: the hardware list fragment, sync
 * service and bar background, with every queue lookup, insert, update and delete going to the
 * hardware DAO on the IO dispatcher. Inserts read the stored row back by its new id, and removals
 * also record sync ids as deleted and remove thumbnail files.
 */
package com.renvinia.clzscanner.main

import android.content.Context
import com.renvinia.clzscanner.AppContainer
import com.renvinia.clzscanner.R
import com.renvinia.clzscanner.database.QueuedBarcode
import com.renvinia.clzscanner.database.QueuedBarcodeHardware
import com.renvinia.clzscanner.sync.SyncServiceHardware
import com.renvinia.clzscanner.util.FilePathUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BarcodeControllerHardware(
    appContainer: AppContainer,
    context: Context,
    listFragmentHardware: ListFragmentHardware,
    listener: BarcodeController.Listener,
) : BarcodeController(
    appContainer = appContainer,
    context = context,
    listener = listener,
) {

    override val hasExtensionBarcodes: Boolean = false
    override val correspondingConnectQueue: ConnectQueue = ConnectQueue.HARDWARE

    override val listFragment: ListFragmentHardware = listFragmentHardware
    override val syncService: SyncServiceHardware = SyncServiceHardware(context, appContainer)

    override val barBackgroundResourceId = R.drawable.bar_background_hardware

    override suspend fun doesBarcodeExistInQueue(barcode: String): Boolean {
        return withContext(Dispatchers.IO) {
            appContainer.database.queuedBarcodeDaoHardware().doesBarcodeExist(barcode)
        }
    }

    override suspend fun getBarcodeForId(id: Long): QueuedBarcodeHardware? = withContext(Dispatchers.IO) {
        appContainer.database.queuedBarcodeDaoHardware().loadSingle(id)
    }

    /**
     * The row is reloaded by the first returned id, so the caller gets it as stored, including its
     * generated id.
     */
    override suspend fun insertBarcode(barcode: String): QueuedBarcodeHardware? = withContext(Dispatchers.IO) {
        val ids = appContainer.database.queuedBarcodeDaoHardware().insertAll(QueuedBarcodeHardware(barcode))
        if (ids.isNotEmpty()) {
            appContainer.database.queuedBarcodeDaoHardware().loadSingle(ids[0])
        } else {
            null
        }
    }


    override suspend fun removeBarcodes(barcodes: List<QueuedBarcode>) {
        // Only hardware entries are deleted; items of any other QueuedBarcode subtype are skipped.
        val hardwareList = barcodes.mapNotNull { it as? QueuedBarcodeHardware }

        for (barcodeHardware in hardwareList) {
            withContext(Dispatchers.IO) {
                for (barcode in barcodes) {
                    // Only sync ids above zero are added to the hardware deleted-id prefs; zero or
                    // negative ids are skipped.
                    if (barcode.syncId > 0) {
                        appContainer.syncPrefsHardware.addDeletedId(barcode.syncId)
                    }
                }
                appContainer.database.queuedBarcodeDaoHardware().deleteAll(barcodeHardware)
                // Each deleted row's thumbnail file is removed as well; the result of delete is
                // not checked.
                val thumbFile = FilePathUtil.getThumbFileForBarcode(context, barcodeHardware)
                thumbFile.delete()
            }
        }
    }

    override suspend fun saveUpdatesToBarcode(barcode: QueuedBarcode) {
        // Barcodes that are not hardware entries are left unsaved, with no error.
        if (barcode is QueuedBarcodeHardware) {
            withContext(Dispatchers.IO) {
                appContainer.database.queuedBarcodeDaoHardware().updateAll(barcode)
            }
        }
    }
}
