/*
 * Builds shapes whose four corners share one corner-size object, either a percentage or a dp
 * value. defaultShape is the 50 percent case, built once at class initialization.
 */
package app.shape;

public abstract class CornerShapes {
    public static final M.f_2 defaultShape;

    /**
     * Values outside 0 to 100 make PercentCornerSize throw IllegalArgumentException.
     */
    public static final M.f_2 ofPercent(int percent) {
        M.b_2 corner = new PercentCornerSize((float)percent);
        return new M.f_2(corner, corner, corner, corner);
    }

    public static final M.f_2 ofDp(float size) {
        M.b_2 corner = new AbsoluteCornerSize(size);
        return new M.f_2(corner, corner, corner, corner);
    }

    static {
        defaultShape = ofPercent(50);
    }
}
