package collection

/** A map that keeps its entries in insertion order. */
class LinkedEntryMap {
    @JvmField
    val map = LinkedHashMap<Any?, Any?>()
}
