package com.renvinia.clzscanner.main

/**
 * All three drag callbacks are no-ops, so dragging the split view triggers nothing here.
 */
class MainActivityDraggableSplitViewListener : DraggableSplitViewListener {

  override fun onDraggableSplitViewDidStartDragging(
    draggableSplitView: DraggableSplitView
  ) {
    // Nothing to do
  }

  override fun onDraggableSplitViewDidDrag(
    draggableSplitView: DraggableSplitView
  ) {
    // Nothing to do
  }

  override fun onDraggableSplitViewDidEndDragging(
    draggableSplitView: DraggableSplitView
  ) {
    // Nothing to do
  }

}
