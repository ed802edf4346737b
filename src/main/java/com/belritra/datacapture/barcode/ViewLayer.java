/*
 * Declares an empty interface. Values of this type are cast to ResultHandler when ListenerReleaser
 * removes a callback.
 */
package com.belritra.datacapture.barcode;

public interface ViewLayer {
}
