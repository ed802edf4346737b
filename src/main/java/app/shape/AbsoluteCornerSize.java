/*
 * Fixed corner size in dp that converts its stored value through the given density.
 */
package app.shape;

public final class AbsoluteCornerSize implements M.b_2 {
    public final float size;

    @Override
    public final float a(long shapeSize, g1.b_2 density) {
        return density.a0(size);
    }

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AbsoluteCornerSize)) return false;
        AbsoluteCornerSize other = (AbsoluteCornerSize) obj;
        // Equality compares the two sizes with g1.e_2.a, while hashCode uses Float.hashCode of
        // size.
        if (!g1.e_2.a(size, other.size)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + size + ".dp)";
    }
}
