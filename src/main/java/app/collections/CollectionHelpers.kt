package app.collections

/** Helpers over lists. */
object CollectionHelpers {
    /** The single element of [items]; throws when there is none or more than one. */
    @JvmStatic
    fun pickElement(items: List<*>): Any? = items.single()
}
