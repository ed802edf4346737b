package basics

/** Plain string concatenation. */
object Concat {
    @JvmStatic
    fun join(first: String?, second: String?): String = first + second
}
