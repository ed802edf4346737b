package V5

/** A client of a remote service (moved here by the shrinker): r() is the connected service. */
interface d_2 {
    fun r(): Any
}
