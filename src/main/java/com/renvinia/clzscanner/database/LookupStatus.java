/*
 * Lists the outcomes of a barcode lookup, each with a fixed integer id used when it is stored, and
 * maps an id back to its constant.
 */
package com.renvinia.clzscanner.database;

public enum LookupStatus {
    NO_LOOKUP(0),
    NO_RESULTS(1),
    SINGLE_RESULT(2),
    MULTIPLE_RESULTS(3),
    INVALID_BARCODE(4);

    public static final Companion Companion = new Companion();

    private final int id;

    LookupStatus(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public static final class Companion {
        private Companion() {}

        // Falls back to NO_LOOKUP for a null or unknown id.
        public final LookupStatus lookUpStatusFromId(Integer id) {
            for (LookupStatus status : LookupStatus.values()) {
                // The null check sits inside the loop, so a null id never matches and the scan
                // ends at the fallback; id 3 stops at MULTIPLE_RESULTS on the fourth pass, while
                // id 7 matches none.
                if (id != null && status.getId() == id.intValue()) {
                    return status;
                }
            }
            return LookupStatus.NO_LOOKUP;
        }
    }
}
