package geometry

/** A size packed as width (high 32 bits) and height (low 32 bits) float bits. */
class Size(val packedValue: Long) {
    companion object {
        @JvmStatic
        fun equalsPacked(first: Long, second: Long): Boolean = first == second
    }
}
