/*
 * Migrates the schema from version 1 to version 2 by creating the toy barcode queue table with the
 * same shared columns as the other queues, plus title, type, subtype and series.
 */
package com.renvinia.clzscanner.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

// Adds the table for queued toy barcodes.
public final class AppDatabase_AutoMigration_1_2_Impl extends Migration {
    public AppDatabase_AutoMigration_1_2_Impl() {
        // Room runs this migration only when opening a version 1 database as version 2.
        super(1, 2);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        // IF NOT EXISTS lets the step succeed even when the table is already present, instead of
        // failing the migration.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `queued_barcode_toy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode_string` TEXT NOT NULL, `lookupstatus` INTEGER NOT NULL, `thumb_url` TEXT, `syncId` INTEGER NOT NULL, `dirty` INTEGER NOT NULL, `usn` INTEGER, `datecreated` INTEGER NOT NULL, `title` TEXT, `type` TEXT, `subtype` TEXT, `series` TEXT)");
    }
}
