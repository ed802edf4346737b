package analytics;

/**
 * The JSON column converters of OrderProductDaoImpl (Images, Barcodes, SubstitutedByProduct); the
 * DAO does the conversion itself with p8.m_2, so this only records which converter set it is.
 */
public final class CallbackHolder {
    public final int kind;

    public CallbackHolder(int kind) {
        this.kind = kind;
    }
}
