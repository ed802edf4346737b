package util

/** The app's shared formatting helpers. */
object ExtensionsKt {
    /** A price as shown in the lists, e.g. 2.5 as "2.50". */
    @JvmStatic
    fun formatPrice(value: Double?): String = format.formatPrice(value)
}
