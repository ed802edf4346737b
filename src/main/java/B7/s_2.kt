package B7

/** The app's own class (shrunk name): names a component by its type, with no qualifier ([a]). */
data class s_2(val type: Class<*>) {
    companion object {
        @JvmStatic
        fun a(type: Class<*>): s_2 = s_2(type)
    }
}
