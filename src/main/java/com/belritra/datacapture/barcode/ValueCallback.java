package com.belritra.datacapture.barcode;

public interface ValueCallback {

    /**
     * The value is an untyped Object, so receivers must check or cast it.
     */
    void accept(Object value);
}
