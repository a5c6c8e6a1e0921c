/*
 * Checks under Robolectric that the application's container wires up working storage. The book
 * barcode queue starts empty and then finds a barcode inserted into it. The username preference
 * and the sync update count both read back what was written.
 */
package com.renvinia.clzscanner

import org.robolectric.RuntimeEnvironment
import com.renvinia.clzscanner.database.QueuedBarcodeBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun applicationBuildsItsContainerDatabaseAndSettings() = runBlocking(Dispatchers.IO) {
        val container = (RuntimeEnvironment.getApplication() as CLZScannerApplication).appContainer

        val dao = container.database.queuedBarcodeDaoBook()
        assertTrue(dao.getAll().isEmpty())
        dao.insertAll(QueuedBarcodeBook("9780141439518"))
        assertTrue(dao.doesBarcodeExist("9780141439518"))

        container.prefs.setUsername("alice")
        assertEquals("alice", container.prefs.username.first())
        container.syncPrefsToy.setLastUpdateCount(3)
        assertEquals(3, container.syncPrefsToy.getLastUpdateCount())
    }
}
