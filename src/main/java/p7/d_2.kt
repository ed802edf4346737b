package p7

/** The app's own class (shrunk name): an AES-CMAC variant, which says how the tag is prefixed. */
class d_2 private constructor(private val name: String) {
    /** Whether keys of this variant need an id for their prefix. */
    val hasIdRequirement: Boolean
        get() = this !== f

    override fun toString(): String = name

    companion object {
        @JvmField val b = d_2("TINK")
        @JvmField val c = d_2("CRUNCHY")
        @JvmField val d = d_2("LEGACY")
        @JvmField val f = d_2("NO_PREFIX")
    }
}
