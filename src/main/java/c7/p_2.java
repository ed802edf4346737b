package c7;

/** Argument checks of the map builders. */
public final class p_2 {
    private p_2() {
    }

    /** Checks that value is not negative; name goes into the message. */
    public static int c(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
