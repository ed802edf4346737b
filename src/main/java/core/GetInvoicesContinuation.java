package core;

/** Checks of offset mappings. */
public final class GetInvoicesContinuation {
    private GetInvoicesContinuation() {
    }

    /** Throws unless mapped, the forward mapping of offset, lies in 0..length. */
    public static void checkForwardOffset(int offset, int length, int mapped) {
        if (mapped < 0 || mapped > length) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: "
                    + offset + " -> " + mapped + " is not in range of transformed text [0, " + length + "]");
        }
    }

    /** Throws unless mapped, the backward mapping of offset, lies in 0..length. */
    public static void checkBackwardOffset(int offset, int length, int mapped) {
        if (mapped < 0 || mapped > length) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: "
                    + offset + " -> " + mapped + " is not in range of original text [0, " + length + "]");
        }
    }
}
