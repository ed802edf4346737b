package units

/** Text unit types as stored in the upper bits of a packed unit: unspecified, sp, em. */
object UnitTypes {
    @JvmField
    val TYPES = longArrayOf(0L, 1L shl 32, 2L shl 32)
}
