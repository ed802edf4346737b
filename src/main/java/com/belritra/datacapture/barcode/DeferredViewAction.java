/*
 * Runnable that holds a target and one argument and, when run, applies one of three static view
 * actions picked by the action code.
 */
package com.belritra.datacapture.barcode;

import android.view.View;
import android.view.ViewGroup;

import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus;

import functional.ValueCallback;

/**
 * Runs one of several deferred view actions, selected by index.
 */
public final class DeferredViewAction implements Runnable {
  public final int action;
  public final Object target;
  public final Object argument;

  /**
   * Code 0 needs a ValueCallback with a ViewGroup, 1 a CountViewAnimator with a
   * BarcodeCountStatus, and any other code a ViewBinder with a View, or run throws
   * ClassCastException.
   */
  public DeferredViewAction(Object target, int cmd, Object arg) {
    this.action = cmd;
    this.target = target;
    this.argument = arg;
  }

  @Override
  public final void run() {
    switch (action) {
      default:
        ViewBinder.bind((ViewBinder) target, (View) argument);
        break;
      case 0:
        WeakViewParent.runWithParentContext((ValueCallback) target, (ViewGroup) argument);
        break;
      case 1:
        CountViewAnimator.updateStatus((CountViewAnimator) target, (BarcodeCountStatus) argument);
        break;
    }
  }
}
