package com.renvinia.clzscanner.main

/**
 * A width and height; ResizableController reports its minimum in dp with it.
 */
data class Size(val width: Int, val height: Int)
