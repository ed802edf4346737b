/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package com.belritra.datacapture.barcode;

public interface FindMarker {
}
