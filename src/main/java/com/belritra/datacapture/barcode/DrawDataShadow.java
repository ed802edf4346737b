/*
 * Immutable value describing a shadow by radius, vertical offset dy and an int color, with the
 * horizontal offset fixed at zero. equals, hashCode and toString all cover radius, dy and color
 * plus the constant dx. Two instances built from the same three values are therefore equal and
 * hash alike, and can serve as interchangeable map keys.
 */
package com.belritra.datacapture.barcode;

import hashing.HashCombiner;

public final class DrawDataShadow {

    /**
     * All three fields are final and set only in the constructor, so an instance never changes
     * after construction.
     */
    private final float radius;
    private final float dy;
    private final int color;

    public DrawDataShadow(float radius, float dy, int color) {
        this.radius = radius;
        this.dy = dy;
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    /**
     * The X offset is always zero.
     */
    public final float getDx() {
        return 0.0f;
    }

    public final float getDy() {
        return dy;
    }

    public final float getRadius() {
        return radius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DrawDataShadow)) {
            return false;
        }

        DrawDataShadow that = (DrawDataShadow) other;

        // Float.compare is used rather than ==, so NaN radii compare equal and 0.0f differs from
        // -0.0f. This keeps equals consistent with Float.hashCode.
        if (Float.compare(radius, that.radius) != 0) {
            return false;
        }

        // Float.compare(0, 0) is 0, so this step never rejects; dx is zero for every instance.
        if (Float.compare(0, 0) != 0) {
            return false;
        }

        if (Float.compare(dy, that.dy) != 0) {
            return false;
        }

        return color == that.color;
    }

    @Override
    public final int hashCode() {
        // Radius, the fixed dx of 0.0f and dy are folded through HashCombiner with multiplier 31,
        // then color's hash is added. Equal shadows take the same inputs through the same steps,
        // so their hashes match.
        int result = HashCombiner.combine(HashCombiner.combine(Float.hashCode(radius) * 31, 0.0f, 31), dy, 31);
        return Integer.hashCode(color) + result;
    }

    @Override
    public final String toString() {
        // dx is printed as the literal 0.0 for every instance.
        return "DrawDataShadow(" +
                "radius=" + radius +
                ", dx=" + 0.0 +
                ", dy=" + dy +
                ", color=" + color +
                ')';
    }
}
