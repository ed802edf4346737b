package suppliers

/** Builds a result from the values it holds. */
interface ResultSupplier {
    fun buildResult(): Any
}
