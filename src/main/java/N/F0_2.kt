package N

/** A scroll position [a] between 0 and the maximum [b] (moved here by the shrinker). */
class F0_2(maxValue: Float) {
    @JvmField
    val a = FloatHolder(0.0f)

    @JvmField
    val b = FloatHolder(maxValue)

    /** A float that can be read and changed. */
    class FloatHolder(private var value: Float) {
        fun i(): Float = value

        fun k(newValue: Float) {
            value = newValue
        }
    }
}
