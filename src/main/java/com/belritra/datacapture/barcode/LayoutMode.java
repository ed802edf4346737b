package com.belritra.datacapture.barcode;

/**
 * Layout mode for the components.
 */
public enum LayoutMode {
    /**
     * ShutterButton keeps this value and exposes it through getMode.
     */
    FIXED,
    FLOATING,
}
