package h7

/** The app's own class (shrunk name): a key, with its parameters and the id a prefixed key needs. */
abstract class b_2 {
    abstract val parameters: Any?

    /** The key id for prefixed variants, or null when the output has no prefix. */
    abstract val idRequirement: Int?
}
