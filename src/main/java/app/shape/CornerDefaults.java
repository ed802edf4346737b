/*
 * Exposes one shared S6.e_2, built once from the argument 9 when the class is initialized.
 */
package app.shape;

public abstract class CornerDefaults {
    public static final S6.e_2 defaultSize;

    static {
        defaultSize = new S6.e_2(9);
    }
}
