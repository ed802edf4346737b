package app.defaults

/** The shared default value of the adapters built with kind 14: an empty value map. */
object DefaultValues {
    @JvmField
    val DEFAULT: Map<Any?, Any?> = emptyMap()
}
