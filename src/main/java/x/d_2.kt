package x

/** An animation state (moved here by the shrinker): [a] is the value, [b] the velocity. */
class d_2(@JvmField val a: Float, @JvmField val b: Float) {
    companion object {
        /** A state at [value] moving with [velocity]; [mask] says which defaults were taken. */
        @JvmStatic
        fun b(value: Float, velocity: Float, mask: Int): d_2 = d_2(value, velocity)
    }
}
