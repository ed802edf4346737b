package app.core;

/** Argument and state checks that throw with the given message. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws IllegalStateException with message unless expression holds. */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Returns reference, or throws IllegalArgumentException with message when it is null. */
    public static <T> T checkNotNull(String message, T reference) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
        return reference;
    }

    /** Throws IllegalArgumentException with message unless expression holds. */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
