package physics

/** The physics of a fling: its friction and the physical coefficient of the screen. */
class FlingCalculation(@JvmField val kind: Int) {
    @JvmField
    var friction = 0f

    @JvmField
    var physicalCoefficient = 0f
}
