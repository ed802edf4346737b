package B;

/**
 * Shared string helpers under their shrunk names; g joins two texts.
 */
public final class x_2 {
    private x_2() {
    }

    public static String g(String first, String second) {
        return Strings.concat(first, second);
    }
}
