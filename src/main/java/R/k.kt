package R

/** A selection handle at the packed offset [position] (moved here by the shrinker). */
class k(@JvmField val position: Long) {
    /** The packed offset of the handle. */
    fun a(): Long = position
}
