/*
 * Forwards zoom start and end changes to a ZoomStepper built on the owner's zoomModel, then
 * updates the owner's handle when one is set, so the handle follows each change.
 */
package app.connector;

import app.zoom.ZoomListener;

class ZoomStepListener implements ZoomListener {
  private final ZoomListener delegate;
  private final ZoomRangeOwner owner;

  ZoomStepListener(ZoomRangeOwner owner){
    this.owner = owner;
    this.delegate = new ZoomStepper(owner.zoomModel);
  }

  /**
   * Delegates the request to the real ZoomListener implementation.
   */
  public void setStart(double start) {
    delegate.setStart(start);
    if(owner.handle != null)
      owner.handle.update();
  }

  /**
   * Delegates the request to the real ZoomListener implementation.
   */
  public void setEnd(double end) {
    delegate.setEnd(end);
    if(owner.handle != null)
      owner.handle.update();
  }
}
