package j8

/** The app's own class (shrunk name): the registry of library versions, shared as [d] once made. */
class c_2(kind: Int) {
    @JvmField
    val versions: MutableSet<a_2> = HashSet()

    companion object {
        @JvmField
        @Volatile
        var d: c_2? = null
    }
}
