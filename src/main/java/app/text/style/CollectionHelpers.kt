package app.text.style

object CollectionHelpers {
    /** The first element of [list], or null when it is empty. */
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
