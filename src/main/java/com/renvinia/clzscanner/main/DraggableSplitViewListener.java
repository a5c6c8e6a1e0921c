/*
 * Callbacks from a DraggableSplitView when a handle drag starts, changes the split, and ends.
 */
package com.renvinia.clzscanner.main;

public interface DraggableSplitViewListener {
    void onDraggableSplitViewDidStartDragging(DraggableSplitView splitView);

    void onDraggableSplitViewDidDrag(DraggableSplitView splitView);

    void onDraggableSplitViewDidEndDragging(DraggableSplitView splitView);
}
