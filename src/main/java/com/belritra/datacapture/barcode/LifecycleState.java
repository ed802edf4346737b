/*
 * Enumerates four lifecycle states: Initialized, Resumed, Paused and Destroyed. The enum itself
 * enforces no order of transitions between them.
 */
package com.belritra.datacapture.barcode;

public enum LifecycleState {
  Initialized,
  Resumed,
  Paused,
  Destroyed,
}
