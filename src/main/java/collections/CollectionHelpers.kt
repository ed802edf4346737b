package collections

/** List helpers. */
object CollectionHelpers {
    /** A new list of [list] without the first occurrence of [element]. */
    @JvmStatic
    fun <T> minus(list: List<T>, element: T): List<T> = list - element
}
