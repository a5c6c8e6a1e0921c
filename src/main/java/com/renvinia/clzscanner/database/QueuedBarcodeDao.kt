/*
 * Declares suspending vararg insert, update and delete for one QueuedBarcode subtype, built with a
 * tableName.
 */
package com.renvinia.clzscanner.database

abstract class QueuedBarcodeDao<T : QueuedBarcode>(
    private val tableName: String
) {
    abstract suspend fun insertAll(vararg entities: T): List<Long>

    abstract suspend fun updateAll(vararg entities: T)

    abstract suspend fun deleteAll(vararg entities: T)
}
