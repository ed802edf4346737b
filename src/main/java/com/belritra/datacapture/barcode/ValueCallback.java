package com.belritra.datacapture.barcode;

public interface ValueCallback<T> {

    /**
     * Used raw, the value is an untyped Object, so receivers must check or cast it.
     */
    void accept(T value);
}
