/*
 * Single-method contract for any object that can supply a FrameLayout.
 */
package com.belritra.datacapture.barcode;

import android.widget.FrameLayout;

/**
 * Provides a FrameLayout.
 */
public interface FrameLayoutProvider {
    FrameLayout getFrameLayout();
}
