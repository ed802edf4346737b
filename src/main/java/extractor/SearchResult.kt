package extractor

/**
 * Result of one step of a timestamp search: [type] 0 means the position was found, -1 that the
 * target is before the range searched, -2 after it, -3 that nothing was found.
 */
class SearchResult(
    @JvmField val timestamp: Long,
    @JvmField val type: Int,
    @JvmField val bytePosition: Long
) {
    companion object {
        @JvmField
        val NONE = SearchResult(-9223372036854775807L, -3, -1L)
    }
}
