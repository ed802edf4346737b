package animation;

import model.ItemPosition;

/**
 * Merged class. As the error-correction blocks of a symbol version: the error-correction codewords
 * of each block and the groups of blocks (each an ItemPosition: left is the block count, top the
 * data codewords). As the weak image memory cache: record() keeps an image weakly by key.
 */
public final class ChangeAnimator {
    public final int ecCodewords;
    public final Object blocks;

    private final java.util.Map<Object, java.lang.ref.WeakReference<Object>> weakEntries = new java.util.HashMap<>();
    private final java.util.Map<Object, Object> weakMetadata = new java.util.HashMap<>();

    /** An empty weak memory cache. */
    public ChangeAnimator() {
        this.ecCodewords = 0;
        this.blocks = new ItemPosition[0];
    }

    public ChangeAnimator(int ecCodewords, ItemPosition group) {
        this.ecCodewords = ecCodewords;
        this.blocks = new ItemPosition[] {group};
    }

    /** Two block groups; the error-correction codewords per block are 62 for the only such version. */
    public ChangeAnimator(ItemPosition first, ItemPosition second) {
        this.ecCodewords = 62;
        this.blocks = new ItemPosition[] {first, second};
    }

    /** Keeps value weakly under key, with its metadata; size is the bytes it takes. */
    public synchronized void record(Object key, Object value, Object metadata, int size) {
        weakEntries.put(key, new java.lang.ref.WeakReference<>(value));
        weakMetadata.put(key, metadata);
    }
}
