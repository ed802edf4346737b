/*
 * Immutable value giving where a pick status icon sits, by y and x, plus whether its arrow is
 * shown and the arrow's offset. Equality and hashing both use all four fields.
 */
package com.belritra.datacapture.barcode;

public final class BarcodePickStatusIconPosition {
    private final boolean arrowVisible;

    private final int arrowOffset;

    private final int x;

    private final int y;

    /**
     * Takes y before x; swapping them at a call site still compiles but places the icon at the
     * transposed position.
     */
    public BarcodePickStatusIconPosition(int y, int x, boolean arrowVisible, int arrowOffset) {
        this.y = y;
        this.x = x;
        this.arrowVisible = arrowVisible;
        this.arrowOffset = arrowOffset;
    }

    public final int getArrowOffset() {
        return arrowOffset;
    }

    public final boolean isArrowVisible() {
        return arrowVisible;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodePickStatusIconPosition)) {
            return false;
        }
        BarcodePickStatusIconPosition other = (BarcodePickStatusIconPosition)obj;
        if (this.y != other.y) {
            return false;
        }
        if (this.x != other.x) {
            return false;
        }
        if (this.arrowVisible != other.arrowVisible) {
            return false;
        }
        if (this.arrowOffset != other.arrowOffset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines y, x, the arrow flag and the offset with factor 31: y=2, x=3, visible, offset=4
        // gives ((2*31+3)*31+1)*31+4 = 62500.
        int result = Integer.hashCode(y);
        result = result * 31 + Integer.hashCode(x);
        result = result * 31 + (this.arrowVisible ? 1 : 0);
        return result * 31 + Integer.hashCode(arrowOffset);
    }

    @Override
    public final String toString() {
        // The printed label reads BarcodePickStatusIconPositionInfo rather than the class name, so
        // searches in logs must use that text.
        return "BarcodePickStatusIconPositionInfo(y=" + this.y + ", x=" + this.x + ", arrowVisible=" +
            this.arrowVisible + ", arrowOffset=" + this.arrowOffset + ')';
    }
}
