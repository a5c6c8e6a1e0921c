/*
 * Holds the current schema version as a private constant.
 */
package com.renvinia.clzscanner.database;

public final class AppDatabaseKt {
    /**
     * Version 2 is the target of the 1-to-2 migration that adds the toy table.
     */
    private static final int DATABASE_VERSION = 2;
}
