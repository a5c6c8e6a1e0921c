/*
 * Converts between LookupStatus and its stored integer id in both directions.
 */
package com.renvinia.clzscanner.database;

public final class Converters {
    public final LookupStatus fromLookUpStatusId(Integer id) {
        return LookupStatus.Companion.lookUpStatusFromId(id);
    }

    public final Integer fromLookupStatus(LookupStatus lookupStatus) {
        // A null status is stored as NO_LOOKUP's id 0, and reading 0 back gives NO_LOOKUP again.
        return lookupStatus != null ? lookupStatus.getId() : LookupStatus.NO_LOOKUP.getId();
    }
}
