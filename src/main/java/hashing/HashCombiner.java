package hashing;

/**
 * Folds field hashes together the way data classes do.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    /**
     * Adds the hash of value to the running hash, then multiplies by multiplier.
     */
    public static int combine(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
