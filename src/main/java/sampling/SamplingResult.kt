package sampling

/**
 * A sampling decision: whether a transaction is sampled and at which rate, and the same for its
 * profile. As a builder of measurement events, put() adds an entry.
 */
class SamplingResult(
    @JvmField val sampled: Boolean,
    @JvmField val sampleRate: Double?,
    @JvmField val profileSampled: Boolean,
    @JvmField val profileSampleRate: Double?
) {
    @JvmField
    val entries = LinkedHashMap<String?, Any?>()

    fun put(key: String?, value: Any?) {
        entries[key] = value
    }
}
