package R

/** Semantics keys of text selection (moved here by the shrinker): c is the selection handle info. */
object A_2 {
    @JvmField
    val c: Any = "SelectionHandleInfo"
}
