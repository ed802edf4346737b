package R

/** Where a selection handle is drawn (moved here by the shrinker). */
class z_2(
    @JvmField val a: N.P_2,
    @JvmField val b: Long,
    @JvmField val c: Int,
    @JvmField val d: Boolean,
)
