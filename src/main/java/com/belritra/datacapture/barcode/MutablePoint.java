/*
 * Mutable pair of float coordinates; x and y can be changed on their own after construction, so
 * every holder of one instance sees the updates.
 */
package com.belritra.datacapture.barcode;

public final class MutablePoint {

  private float x;
  private float y;

  public final float getX() {
    return this.x;
  }

  public final float getY() {
    return this.y;
  }

  public final void setX(float x) {
    this.x = x;
  }

  public final void setY(float y) {
    this.y = y;
  }

  public MutablePoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

}
