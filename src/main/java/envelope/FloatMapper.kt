package envelope

/** Turns a value into its slider position; NaN when it has none. */
fun interface FloatMapper {
    fun mapToFloat(value: Any?): Float
}
