package i7

/**
 * The app's own class (shrunk name): a key variant, which says how a key's output is prefixed:
 * TINK (a 5-byte prefix with the key id), CRUNCHY (the legacy prefix) or NO_PREFIX. Each AEAD
 * family has its own three.
 */
class j_2 private constructor(private val name: String) {
    /** Whether keys of this variant need an id for their prefix. */
    val hasIdRequirement: Boolean
        get() = name != "NO_PREFIX"

    override fun toString(): String = name

    companion object {
        // AES-EAX
        @JvmField val c = j_2("TINK")
        @JvmField val d = j_2("CRUNCHY")
        @JvmField val e = j_2("NO_PREFIX")

        // AES-GCM
        @JvmField val f = j_2("TINK")
        @JvmField val g = j_2("CRUNCHY")
        @JvmField val h = j_2("NO_PREFIX")

        // AES-GCM-SIV
        @JvmField val i = j_2("TINK")
        @JvmField val j = j_2("CRUNCHY")
        @JvmField val k = j_2("NO_PREFIX")

        // ChaCha20-Poly1305
        @JvmField val l = j_2("TINK")
        @JvmField val m = j_2("CRUNCHY")
        @JvmField val n = j_2("NO_PREFIX")

        // XChaCha20-Poly1305
        @JvmField val o = j_2("TINK")
        @JvmField val p = j_2("CRUNCHY")
        @JvmField val q = j_2("NO_PREFIX")
    }
}
