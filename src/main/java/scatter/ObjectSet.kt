package scatter

/**
 * A set stored as open-addressing groups: [keys] holds the elements, and each Long of [metadata]
 * describes a group of eight slots, one byte each (a byte below 0x80 marks an occupied slot).
 * The last metadata word is a sentinel.
 */
class ObjectSet<E>(
    @JvmField val keys: Array<Any?>,
    @JvmField val metadata: LongArray,
)
