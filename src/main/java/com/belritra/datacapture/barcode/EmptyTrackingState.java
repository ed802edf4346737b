/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package com.belritra.datacapture.barcode;

public final class EmptyTrackingState {

  static final EmptyTrackingState INSTANCE = new EmptyTrackingState();

  private EmptyTrackingState() {
  }

}
