package z3;

import storage.PathRelativeCubic;

/**
 * PathRelativeCubic under the short names some DAOs use: c acquires, F binds a long and i
 * releases.
 */
public final class r extends PathRelativeCubic {
    private r(int argCount, String sql) {
        super(argCount, sql);
    }

    public static r c(int argCount, String sql) {
        return new r(argCount, sql);
    }

    public void F(int index, long value) {
        bindLong(index, value);
    }

    public void i() {
        release();
    }
}
