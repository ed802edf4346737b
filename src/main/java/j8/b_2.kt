package j8

/** The app's own class (shrunk name): publishes the user agent made of the library versions. */
class b_2(private val libraries: Set<*>, private val registrar: c_2?) {
    /** "name/version" of each library, separated by spaces. */
    fun getUserAgent(): String =
        (libraries.filterIsInstance<a_2>() + (registrar?.versions ?: emptySet()))
            .joinToString(" ") { it.libraryName + "/" + it.version }
}
