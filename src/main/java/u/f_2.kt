package u

/** The app's small set (shrunk name), built empty or from the given elements. */
class f_2(elements: Collection<Any?>?) : MutableSet<Any?> by LinkedHashSet(elements ?: emptyList())
