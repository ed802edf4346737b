/*
 * Static accessors that unbox the preview margin and size from the lazy values in PreviewDefaults.
 */
package com.belritra.datacapture.barcode;

/**
 * Provides cached default dimensions in pixels.
 */
public final class BarcodeDimensions {

  public static final int getPreviewMargin() {
    return ((Number) PreviewDefaults.marginLazy().getValue()).intValue();
  }

  public static int getPreviewSize() {
    return ((Number) PreviewDefaults.sizeLazy().getValue()).intValue();
  }

  /**
   * The int argument is ignored and only chains to the private constructor.
   */
  public BarcodeDimensions(int marker) {
    this();
  }

  private BarcodeDimensions() {
  }
}
