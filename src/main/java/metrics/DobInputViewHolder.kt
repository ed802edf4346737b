package metrics

/** Entries kept in order, read by position. */
class DobInputViewHolder(private val entries: List<Map.Entry<Any?, Any?>>) {
    val count: Int get() = entries.size

    fun entryAt(index: Int): Map.Entry<Any?, Any?> = entries[index]
}
