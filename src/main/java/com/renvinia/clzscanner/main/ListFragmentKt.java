/*
 * Holds private labels for the multiple-result and no-result cases.
 */
package com.renvinia.clzscanner.main;

public final class ListFragmentKt {
    private static final String MULTIPLE_RESULTS_STRING = "Multiple results";
    private static final String NO_RESULTS_STRING = "No results";
}
