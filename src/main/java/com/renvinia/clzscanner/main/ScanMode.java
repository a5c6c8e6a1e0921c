/*
 * Lists the two scan modes, queue and direct, each with a numeric id and a display name. The
 * Companion keeps both modes in a fixed order and maps an id back to its mode by walking that
 * list. An unknown id gives QUEUE, the default.
 */
package com.renvinia.clzscanner.main;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScanMode {
    QUEUE(0, "Queue"),
    DIRECT(1, "Direct");


    /**
     * modeForId matches on this id: QUEUE is 0 and DIRECT is 1.
     */
    private final int id;
    private final String displayName;

    ScanMode(int id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getId() {
        return this.id;
    }


    private static final EnumEntries<ScanMode> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScanMode> getEntries() {
        return entries;
    }


    public static final Companion Companion = new Companion();

    public static ScanMode getDefault() { return Companion.getDefault(); }

    public static ScanMode modeForId(int id) { return Companion.modeForId(id); }


    public static final class Companion {
        private Companion() {
        }

        /** Ordered list of all scan modes. */
        private static final List<ScanMode> ordered = CollectionsKt.listOf(new ScanMode[]{ QUEUE, DIRECT });

        public final List<ScanMode> getOrdered() {
            return ordered;
        }

        private static final ScanMode default_ = QUEUE;

        public final ScanMode getDefault() {
            return default_;
        }

        /**
         * Returns the first mode in the list whose id matches. For example, id 1 gives DIRECT,
         * while 2 or -1 leave scanMode null, so the default QUEUE comes back. The result is never
         * null.
         */
        public final ScanMode modeForId(int id) {
            ScanMode scanMode;
            Iterator<ScanMode> it = getOrdered().iterator();
            while (true) {
                if (!it.hasNext()) {
                    scanMode = null;
                    break;
                }
                scanMode = it.next();
                if (scanMode.getId() == id) {
                    break;
                }
            }
            if (scanMode == null) {
                return getDefault();
            }
            return scanMode;
        }
    }
}
