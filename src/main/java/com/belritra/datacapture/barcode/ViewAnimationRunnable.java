/*
 * Runnable carrying a view, a target visibility, an animate flag and a completion callback, and
 * forwarding them to CountViewAnimator when run: mode 0 uses animateView on any View, and other
 * modes use animateImage.
 */
package com.belritra.datacapture.barcode;

import android.view.View;
import android.widget.ImageView;

import functional.ActionCallback;

/**
 * Runs a view or image visibility animation, selected by mode.
 */
public final class ViewAnimationRunnable implements Runnable {
  public final int mode;
  public final View view;
  public final boolean visible;
  public final boolean animate;
  public final ActionCallback callback;

  /**
   * For any mode other than 0 the view must be an ImageView, or run throws ClassCastException.
   */
  public ViewAnimationRunnable(View view, boolean visible, boolean animate, ActionCallback callback, int mode) {
    this.mode = mode;
    this.view = view;
    this.visible = visible;
    this.animate = animate;
    this.callback = callback;
  }

  @Override
  public final void run() {
    switch (mode) {
      default:
        CountViewAnimator.animateImage((ImageView) view, visible, this.animate, this.callback);
        break;
      case 0:
        boolean animate = this.animate;
        ActionCallback callback = this.callback;
        CountViewAnimator.animateView(view, visible, animate, callback);
        break;
    }
  }
}
