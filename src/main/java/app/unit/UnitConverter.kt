package app.unit

/** Converts font sizes between sp and dp for a non-linear font scale (see DensityWithConverter). */
interface UnitConverter {
    fun dpToSp(dp: Float): Float

    fun spToDp(sp: Float): Float
}
