/*
 * Routes each ValueAnimator frame to one of two static AnimatorHolder update methods, chosen by
 * the index fixed at construction, and passes along the holder and the animator.
 */
package com.belritra.datacapture.barcode;

import android.animation.ValueAnimator;

/**
 * Forwards animator updates to the AnimatorHolder handler selected by index.
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
  public final int index;
  public final AnimatorHolder instance;

  public AnimatorUpdateDispatcher(AnimatorHolder instance, int index) {
    this.index = index;
    this.instance = instance;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    int index = this.index;
    AnimatorHolder instance = this.instance;
    switch (index) {
      // Any index other than 0, such as 1 or -1, lands here and updates the offset.
      default:
        AnimatorHolder.updateOffset(instance, valueAnimator);
        break;
      case 0:
        AnimatorHolder.updateSize(instance, valueAnimator);
    }
  }
}
