package t0;

/** A size (moved here by the shrinker): a packs the width (high 32 bits) and height (low 32 bits) as float bits. */
public final class f_2 {
    public final long a;

    public f_2(long a) {
        this.a = a;
    }

    /** The smaller of the packed size's width and height. */
    public static float c(long size) {
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        return Math.min(Math.abs(width), Math.abs(height));
    }
}
