/*
 * Declares an empty marker interface that carries no methods, only a type for implementers.
 */
package com.belritra.datacapture.barcode;

public interface PickMarker {
}
