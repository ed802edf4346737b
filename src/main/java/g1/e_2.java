package g1;

/** Dp helpers (moved here by the shrinker). */
public final class e_2 {
    private e_2() {
    }

    /** Whether two dp values are equal (as Float.compare sees them). */
    public static boolean a(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
