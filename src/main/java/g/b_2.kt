package g

/** The app's own class (shrunk name): told of a result ([c]). */
interface b_2<T> {
    fun c(o: T)
}
