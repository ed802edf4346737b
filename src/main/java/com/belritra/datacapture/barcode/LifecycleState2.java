/*
 * Four lifecycle stages; isStarted is true only for Started, not for Frozen or Stopped.
 */
package com.belritra.datacapture.barcode;

public enum LifecycleState2 {
  Initialized,
  Started,
  Stopped,
  Frozen;

  public final boolean isStarted() {
    return this == Started;
  }
}
