/*
 * Corner size given as a percentage of a value taken from the shape size, checked at construction
 * to lie in [0, 100].
 */
package app.shape;

public final class PercentCornerSize implements M.b_2 {
    public final float percent;

    @Override
    public final float a(long shapeSize, g1.b_2 density) {
        // Example: for percent 25 and a value of 80 from t0.f_2.c, the result is 25 / 100 * 80 =
        // 20.
        float percent = t0.f_2.c(shapeSize);
        return (this.percent / 100.0f * percent);
    }

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // NaN passes this check, because both comparisons are false for NaN.
        if (percent < 0.0f || percent > 100.0f) {
            throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PercentCornerSize)) return false;
        PercentCornerSize other = (PercentCornerSize) obj;
        // Float.compare treats 0.0 and -0.0 as different and NaN as equal to itself.
        return Float.compare(percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
