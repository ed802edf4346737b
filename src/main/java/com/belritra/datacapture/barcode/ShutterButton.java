/*
 * Clickable FrameLayout holding one shutter image, plus an AnimatorHolder built from the same
 * pixel offset and size. Construction order matters: the pixel values are set before the animator
 * and the image read them, and the attach listener is registered last. setActive starts or stops
 * the animator, and setEnabled also switches clickability, focusability and the image's opacity
 * together.
 */
package com.belritra.datacapture.barcode;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belritra.datacapture.core.internal.sdk.utils.PixelExtensionsKt;

/**
 * Clickable shutter button with an animator; its image is dimmed while disabled.
 */
public final class ShutterButton extends FrameLayout {
  public static final int DEFAULT_STATE = 0;
  private final LayoutMode mode;
  private final OverlayPositionListeners listeners;
  private final AnimatorHolder animator;
  private final ImageView imageView;
  private int offsetPx;
  private int sizePx;

  /**
   * Forwards the first four arguments to the private constructor; defaultState takes no part in
   * building the button.
   */
  public ShutterButton(Context context, int sizeDp, int offsetDp, LayoutMode layoutMode, int defaultState) {
    this(context, sizeDp, offsetDp, layoutMode);
  }

  /**
   * Static accessor that takes the button explicitly so that code outside the class can read the
   * private mode.
   */
  public static final LayoutMode getMode(ShutterButton $this) {
    return $this.mode;
  }

  public static final OverlayPositionListeners getListeners(ShutterButton $this) {
    return $this.listeners;
  }

  private ShutterButton(Context context, int sizeDp, int offsetDp, LayoutMode layoutMode) {
    super(context);
    this.mode = layoutMode;
    this.listeners = new OverlayPositionListeners();
    // Converted to pixels here because the animator and the image view below both read these
    // fields.
    this.offsetPx = PixelExtensionsKt.pxFromDp(offsetDp);
    this.sizePx = PixelExtensionsKt.pxFromDp(sizeDp);
    setClickable(true);
    setFocusable(true);
    // Must follow the pixel assignments, otherwise the factory would receive zero offset and size.
    this.animator = AnimatorFactory.create(this, this.offsetPx, this.sizePx);
    this.imageView = createImageView();
    registerAttachListener();
  }

  private final void registerAttachListener() {
    // Registered after the image view exists; the listener is handed this button.
    addOnAttachStateChangeListener(new FloatingTouchAttachListener(this));
  }

  /**
   * Adds a position holder listener.
   *
   * @param listener OverlayPositionHolder
   */
  public final void addListener(OverlayPositionHolder listener) {
    this.listeners.add(listener);
  }

  /**
   * Starts or stops the animator.
   *
   * @param active Whether to start the animator.
   */
  public final void setActive(boolean active) {
    if (active) {
      this.animator.start();
    } else {
      this.animator.stop();
    }
  }

  private final ImageView createImageView() {
    ImageView imageView = new ImageView(getContext());
    imageView.setImageResource(BelritraResources.drawable.sc_button_shutter);
    imageView.setAdjustViewBounds(true);
    // The image is sizePx by sizePx; the third argument sets its gravity inside the frame.
    imageView.setLayoutParams(new FrameLayout.LayoutParams(this.sizePx, this.sizePx, 17));
    addView(imageView);
    return imageView;
  }

  @Override
  public final void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setClickable(enabled);
    setFocusable(enabled);
    this.imageView.setAlpha(enabled ? 1.0f : 0.5f);
  }
}
