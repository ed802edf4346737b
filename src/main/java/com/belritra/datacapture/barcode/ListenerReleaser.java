/*
 * Detaches a ResultSource's callback from that source's view layer. release reads the callback,
 * casts the view layer to ResultHandler and removes the callback from it, then drops the reference
 * to the source. A second release call therefore finds null and does nothing.
 */
package com.belritra.datacapture.barcode;

public final class ListenerReleaser implements Releasable {

  /**
   * Not final, because release sets it to null; later calls then skip the removal.
   */
  private ResultSource listener;

  public ListenerReleaser(ResultSource listener) {
    this.listener = listener;
  }

  @Override
  public final void release() {
    ResultSource listener = this.listener;
    // The callback is read before the view layer. If the source has no callback, removeCallback
    // still runs, with null.
    ValueCallback callback = listener != null ? listener.getCallback() : null;
    ResultSource listener2 = this.listener;
    if (listener2 != null) {
      ViewLayer viewLayer = listener2.getViewLayer();
      // A null view layer skips the removal, but the reference is still cleared below. A view
      // layer that is not a ResultHandler makes the cast throw ClassCastException.
      if (viewLayer != null) {
        ((ResultHandler) viewLayer).removeCallback(callback);
      }
    }
    this.listener = null;
  }
}
