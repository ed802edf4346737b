package analytics;

/**
 * The JSON column converters of OrderDao (Receipts, BarcodeCards); OrderDao does the conversion
 * itself with JsonConverter, so this only records which converter set it is.
 */
public final class PathRelativeVertical {
    public final int kind;

    public PathRelativeVertical(int kind) {
        this.kind = kind;
    }
}
