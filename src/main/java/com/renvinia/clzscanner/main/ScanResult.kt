/*
 * Holds scanned text paired with an optional extension string.
 */
package com.renvinia.clzscanner.main

data class ScanResult(val text: String, val extension: String?)
