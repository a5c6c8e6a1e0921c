/*
 * HORIZONTAL stacks the two panes vertically; VERTICAL places them side by side.
 */
package com.renvinia.clzscanner.main;

public enum DraggableSplitViewOrientation {
    HORIZONTAL,
    VERTICAL;
}
